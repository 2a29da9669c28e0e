/*
 * Declares an empty public class that has no fields or methods.
 */
package com.evlalor.mims.mimsapp;

public class ExistOther {
}

/*
 * Declares an empty constants holder with no fields or methods.
 */
package com.evlalor.mims.mimsapp.constants;

public class ServerUrls {
}

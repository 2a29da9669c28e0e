/*
 * Pairs a subject id and name with a RadioButton. All three are given in the constructor and can
 * be replaced through the setters.
 */
package com.evlalor.mims.mimsapp;

import android.widget.RadioButton;

public class subjectitem
    {

        private String SubjectID;
        private String SubjectName;
        /**
         * Holds a reference to an Android view, so an instance kept alive also keeps that button
         * and its context alive.
         */
        private RadioButton mRadioButton;



        /**
         * None of the three arguments is checked, so a null button or id is stored as it is.
         */
        public  subjectitem(String subjectID,String subjectName,RadioButton radioButton)
        {
            SubjectID=subjectID;
            SubjectName=subjectName;
            mRadioButton=radioButton;

        }

        public String getSubjectID() {
            return SubjectID;
        }

        public void setSubjectID(String subjectID) {
            SubjectID = subjectID;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String subjectName) {
            SubjectName = subjectName;
        }

        public RadioButton getmRadioButton() {
            return mRadioButton;
        }

        public void setmRadioButton(RadioButton mRadioButton) {
            this.mRadioButton = mRadioButton;
        }

    }

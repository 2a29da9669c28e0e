/*
 * Shows a fixed layout as a fragment, inflating it without attaching it to the container so the
 * fragment manager can add it itself.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evlalor.mims.mimsapp.R;

public class BuyKaFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_buy_ka, container, false);
    }
}

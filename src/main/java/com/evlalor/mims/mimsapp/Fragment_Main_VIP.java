/*
 * Builds the VIP menu tab. The layout is inflated once, and each time the fragment starts, seven
 * text views are looked up, enabled or disabled by a permission check, and wired to open their own
 * screen. Every check follows one rule: an entry is enabled when MyApplication.isSysState() is
 * true, or when the privilege string contains that entry's code from MainActivity. The sale entry
 * is the only one that chooses its target at click time, based on the software version.
 */
package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlalor.mims.mimsapp.activity.sale.SaleActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExActivity;
import com.evlalor.mims.mimsapp.activity.vip.AddVIPActivity;
import com.evlalor.mims.mimsapp.activity.vip.VIPExchangeResActivity;
import com.evlalor.mims.mimsapp.activity.vip.VIPJiFenRecActivity;
import com.evlalor.mims.mimsapp.activity.vip.VIPListActivity;
import com.evlalor.mims.mimsapp.activity.vip.VIPResListActivity;
import com.evlalor.mims.mimsapp.activity.vip.VIPStoredRecActivity;

public class Fragment_Main_VIP extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_main_vip, container,
                false);
    }

    private TextView mSaleOut;
    public MyApplication myApp;
    private TextView mAddVIP;
    private TextView mVIPManager;
    private TextView mResManager;
    private TextView mJifenList;
    private TextView mExchargeList;
    private String TAG="Fragment_Main_VIP";

    /**
     * Enabling and listener wiring both happen here rather than in onCreateView, so privilege
     * changes made while the fragment was stopped are picked up the next time it starts.
     */
    @Override
    public void onStart() {

        super.onStart();

        // Both values are read once and shared by all seven checks below. indexOf returning -1
        // means the privilege string lacks the code, so an entry is disabled only when the system
        // state is false and the code is absent.
        boolean isSysStatus = MyApplication.isSysState();
        String privilege = MyApplication.getPrivilege();

        // Views are found through the host activity rather than the inflated fragment view, so
        // this relies on the fragment's layout already being attached to the activity window by
        // the time onStart runs.
        mExchargeRes = (TextView) getActivity().findViewById(R.id.tv_VIP_ExchargeRes);
        if (!isSysStatus && privilege.indexOf(MainActivity.VIP_JIFEN2RES) == -1)
            mExchargeRes.setEnabled(false);
        else
            mExchargeRes.setEnabled(true);

      
        // Listeners are set again on every onStart; each call replaces the previous listener, so
        // repeated starts do not stack click handlers.
        mExchargeRes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), VIPExchangeResActivity.class);
                startActivity(intent);
            }
        });
        mAddVIP = getActivity().findViewById(R.id.tv_VIP_AddVIP);
        // Adding members is gated by the same VIP_MANAGE code as the member list further down.
        if (!isSysStatus && privilege.indexOf(MainActivity.VIP_MANAGE) == -1)
            mAddVIP.setEnabled(false);
        else
            mAddVIP.setEnabled(true);

       
        mAddVIP.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddVIPActivity.class);
                startActivity(intent);
            }
        });
        mSaleOut = getActivity().findViewById(R.id.tv_VIP_Sale);
        if (!isSysStatus && privilege.indexOf(MainActivity.SALE) == -1)
            mSaleOut.setEnabled(false);
        else
            mSaleOut.setEnabled(true);
      
        mSaleOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                myApp = (MyApplication) getActivity().getApplication();
                // A LIANSUO version opens SaleExActivity and a FENXIAO version opens SaleActivity,
                // both with the ISVIP extra set to true; for any other version the click does
                // nothing.
                if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                    Intent intent = new Intent(getActivity(), SaleExActivity.class);
                    intent.putExtra("ISVIP", true);
                    startActivity(intent);
                } else if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO) {
                    Intent intent = new Intent(getActivity(), SaleActivity.class);
                    intent.putExtra("ISVIP", true);
                    startActivity(intent);
                }

            }
        });
        mVIPManager = getActivity().findViewById(R.id.tv_vip_vipmanager);
        if (!isSysStatus && privilege.indexOf(MainActivity.VIP_MANAGE) == -1)
            mVIPManager.setEnabled(false);
        else
            mVIPManager.setEnabled(true);

        mVIPManager.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), VIPListActivity.class);
                startActivity(intent);
            }
        });

        mResManager = getActivity().findViewById(R.id.tv_vip_resmanager);
        // This entry checks VIP_RESMANAGE, which is separate from the VIP_MANAGE code used by the
        // member entries.
        if (!isSysStatus && privilege.indexOf(MainActivity.VIP_RESMANAGE) == -1)
            mResManager.setEnabled(false);
        else
            mResManager.setEnabled(true);
        mResManager.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), VIPResListActivity.class);
                startActivity(intent);
            }
        });
       

        mJifenList = (TextView) getActivity().findViewById(R.id.tv_vip_jifenlist);
        if (!isSysStatus && privilege.indexOf(MainActivity.VIP_JIFENREC) == -1)
            mJifenList.setEnabled(false);
        else
            mJifenList.setEnabled(true);


        mJifenList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), VIPJiFenRecActivity.class);
                startActivity(intent);
            }
        });
        mExchargeList = (TextView) getActivity().findViewById(R.id.tv_vip_exchargelist);
        // The entry held in mExchargeList is gated by VIP_STOREREC and opens VIPStoredRecActivity.
        if (!isSysStatus && privilege.indexOf(MainActivity.VIP_STOREREC) == -1)
            mExchargeList.setEnabled(false);
        else
            mExchargeList.setEnabled(true);
      
        mExchargeList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), VIPStoredRecActivity.class);
                startActivity(intent);
            }
        });

    }

   

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    /**
     * Declared here but assigned and used in onStart, like the other menu fields.
     */
    private TextView mExchargeRes;
}

/*
 * Lets the user pick a Bluetooth device and returns its MAC address to the caller with RESULT_OK.
 * initData builds two lists on separate adapters, one for bonded devices and one for devices found
 * by scanning, and sends taps on either to the same listener. The broadcast receiver is registered
 * in initData and unregistered in onDestroy. It fills the second list from ACTION_FOUND and resets
 * the scan button on ACTION_DISCOVERY_FINISHED. When Bluetooth is off, the system enable request
 * is started, and onActivityResult shows the bonded list once Bluetooth is switched on.
 */
package com.evlalor.mims.mimsapp.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Set;

/**
 * 选择蓝牙打印机：列出已配对的设备和搜索到的设备，点一个返回 RESULT_OK，extra "address" 为它的 MAC 地址。
 */
public class BluetoothDeviceList extends BaseActivity {

    /**
     * Request code shared by both enable requests, the one from initData and the one from
     * doDiscovery.
     */
    private static final int REQUEST_ENABLE_BT = 2;

    private BluetoothAdapter mBluetoothAdapter;
    private MyAdapter<BluetoothDevice> mPairedAdapter;
    private MyAdapter<BluetoothDevice> mNewAdapter;
    private Button btnScan;
    /**
     * Set only after registerReceiver, so onDestroy skips unregistering when the screen closed
     * early on a device with no Bluetooth.
     */
    private boolean mReceiverRegistered = false;

    @Override
    protected int initContentView() {
        return R.layout.activity_bluetooth_device_list;
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = findViewById(R.id.main_title);
        mainTitle.setText("选择蓝牙打印机");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Two separate adapters keep bonded and newly found devices in their own lists.
        mPairedAdapter = newDeviceAdapter();
        mNewAdapter = newDeviceAdapter();
        ListView lvPaired = findViewById(R.id.lv_PairedDevices);
        ListView lvNew = findViewById(R.id.lv_NewDevices);
        lvPaired.setAdapter(mPairedAdapter);
        lvNew.setAdapter(mNewAdapter);
        lvPaired.setOnItemClickListener(mDeviceClickListener);
        lvNew.setOnItemClickListener(mDeviceClickListener);

        btnScan = findViewById(R.id.btn_Scan);
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDiscovery();
            }
        });

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means no Bluetooth support; the screen closes before the receiver
        // is registered.
        if (mBluetoothAdapter == null) {
            ToastUtils.showLong(this, "本机不支持蓝牙");
            finish();
            return;
        }

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mReceiver, filter);
        mReceiverRegistered = true;

        // With Bluetooth already on, the bonded list shows at once; otherwise it waits for
        // onActivityResult.
        if (mBluetoothAdapter.isEnabled()) {
            showPairedDevices();
        } else {
            // 蓝牙没开：请用户打开
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        }
    }

    private MyAdapter<BluetoothDevice> newDeviceAdapter() {
        // Row binding shared by both lists: a null or empty name shows as an unknown device, with
        // the address underneath.
        return new MyAdapter<BluetoothDevice>(new ArrayList<BluetoothDevice>(), R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, BluetoothDevice obj) {
                String name = obj.getName();
                holder.setText(R.id.tv_Title, name == null || name.isEmpty() ? "未知设备" : name);
                holder.setText(R.id.tv_Content, obj.getAddress());
            }
        };
    }

    /** 已配对的设备 */
    private void showPairedDevices() {
        // Cleared first, so showing the list again after Bluetooth is enabled does not repeat
        // devices.
        mPairedAdapter.clear();
        Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();
        if (bondedDevices != null) {
            for (BluetoothDevice device : bondedDevices) {
                mPairedAdapter.add(device);
            }
        }
    }

    /** 搜索附近的设备，结果由 mReceiver 收 */
    private void doDiscovery() {
        // With Bluetooth off, scanning asks to enable it and stops. After enabling,
        // onActivityResult only shows the bonded list, so the user must tap scan again.
        if (!mBluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            return;
        }
        // Any running scan is cancelled before the found list is cleared and a fresh scan starts.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mNewAdapter.clear();
        btnScan.setText("正在搜索…");
        // The button stays disabled until the receiver sees ACTION_DISCOVERY_FINISHED.
        btnScan.setEnabled(false);
        // When startDiscovery returns false no scan runs, so no finished broadcast will come to
        // reset the button; it is restored here instead.
        if (!mBluetoothAdapter.startDiscovery()) {
            btnScan.setText("搜索设备");
            btnScan.setEnabled(true);
            ToastUtils.showLong(this, "搜索失败，请检查蓝牙和定位权限");
        }
    }

    private final AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stops any scan still running before the address is handed back and the screen
            // closes.
            mBluetoothAdapter.cancelDiscovery();
            BluetoothDevice device = (BluetoothDevice) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("address", device.getAddress());
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 已配对的在上面的列表里
                if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED
                        && !containsDevice(mNewAdapter, device)) {
                    mNewAdapter.add(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                btnScan.setText("搜索设备");
                btnScan.setEnabled(true);
                // Only a scan that found nothing shows the no-new-device notice.
                if (mNewAdapter.getCount() == 0) {
                    ToastUtils.showLong(BluetoothDeviceList.this, "没有发现新设备");
                }
            }
        }
    };

    /**
     * Compares by address rather than by object, since each broadcast carries its own
     * BluetoothDevice instance.
     */
    private static boolean containsDevice(MyAdapter<BluetoothDevice> adapter, BluetoothDevice device) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getAddress().equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                showPairedDevices();
            } else {
                ToastUtils.showLong(this, "蓝牙未打开");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a scan that may still be running when the screen goes away.
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        if (mReceiverRegistered) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }
}

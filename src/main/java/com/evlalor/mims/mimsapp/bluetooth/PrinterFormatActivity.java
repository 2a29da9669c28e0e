/*
 * Screen for editing print settings. initData loads saved values into the form, a long press on
 * the image opens a picker for a new picture, and Save writes every field back through
 * PreferenceUtils, shows a toast, returns RESULT_PRINTER and closes. Settings live under
 * preference keys, some held in the public static constants so other code can use the same key
 * names, others written as literals here. A picked image lives only in the ImageView until Save
 * encodes it as PNG in Base64 under "QRCode". The save listener and onActivityResult use views
 * that initData looks up, so initData has to run first.
 */
package com.evlalor.mims.mimsapp.bluetooth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;

public class PrinterFormatActivity extends BaseActivity {

    /**
     * Set as the result code after Save, so the caller can tell a save apart from leaving by back
     * or home, which sets no result.
     */
    public static int RESULT_PRINTER = 11;
    private TextInputEditText txtTitle;
    private TextInputEditText txtRemark;
    private CheckBox mPrintArrearage;
    private CheckBox mPrintQRCode;
    private CheckBox mPrintWareHouse;
    private RadioButton mWidth58;
    private RadioButton mWidth80;
    private EditText mPrintNumber;
    private Button mSave;
    /**
     * Preference key for the paper width; the value saved under it is either 58 or 80, and 80 is
     * assumed when nothing has been saved yet.
     */
    public static String PRINTERWIDTH = "PrinterWidth";
    public static int PRINTERWIDTH58 = 58;
    public static int PRINTERWIDTH80 = 80;
    public static String PRINTARREARAGE = "PrintArrearage";
    public static String PRINTWAREHOUSE = "PrintWareHouse";
    private TextInputEditText txtArrearageTitle;
    private ImageView mQRCode;
    /**
     * Ties onActivityResult back to the picker started by the long press on the image.
     */
    private static final int PICK_IMAGE_REQUEST = 100;

    public static String ARREARAGETITLE = "ArrearageTitle";
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;


    @Override
    protected int initContentView() {
        return R.layout.activity_printer_format;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("打印设置");
        txtTitle = (TextInputEditText) findViewById(R.id.txtTitle);
        txtRemark = (TextInputEditText) findViewById(R.id.txtRemark);
        mPrintNumber = (EditText) findViewById(R.id.et_PrintNumber);
        mWidth58 = (RadioButton) findViewById(R.id.rb_Width58);
        mWidth80 = (RadioButton) findViewById(R.id.rb_Width80);

        // Fill the form from saved settings, defaulting to empty title and remark and to one copy.
        txtTitle.setText(PreferenceUtils.getString(this, "saleprinttitle", ""));
        txtRemark.setText(PreferenceUtils.getString(this, "saleprintremark", ""));
        mPrintNumber.setText(String.valueOf(PreferenceUtils.getInt(PrinterFormatActivity.this, "PrintNumber", 1)));
        // Only the 58 case touches the radio buttons, so for 80 or any other saved value they keep
        // the state the layout gives them.
        if (PreferenceUtils.getInt(this, PRINTERWIDTH, PRINTERWIDTH80) == PRINTERWIDTH58) {
            mWidth58.setChecked(true);
            mWidth80.setChecked(false);
        }

        mPrintWareHouse = (CheckBox) findViewById(R.id.cb_PrintWareHouse);
        // The warehouse option defaults to on, while the QR code and arrearage options below
        // default to off.
        boolean bPrintWareHouse = PreferenceUtils.getBoolean(this, PRINTWAREHOUSE, true);
        mPrintWareHouse.setChecked(bPrintWareHouse);


        mPrintQRCode = (CheckBox) findViewById(R.id.cb_PrintQRCode);
        boolean bPrintQRCode = PreferenceUtils.getBoolean(this, "bPrintQRCode", false);
        mPrintQRCode.setChecked(bPrintQRCode);

        String QRCode = PreferenceUtils.getString(this, "QRCode", "");
        mQRCode = (ImageView) findViewById(R.id.iv_QRCode);
        // The saved image is Base64 text and is decoded only when present; if the bytes are not an
        // image, decodeByteArray returns null and the view is cleared.
        if (!Common.isEmpty(QRCode)) {
            byte[] bitmapArray = Base64.decode(QRCode.getBytes(), Base64.NO_PADDING);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            mQRCode.setImageBitmap(bitmap);
        }
        mQRCode.setLongClickable(true);

        mQRCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
                return false;
            }
        });

        txtArrearageTitle = (TextInputEditText) findViewById(R.id.edit_ArrearageTitle);
        mPrintArrearage = (CheckBox) findViewById(R.id.cb_PrintArrearage);
        boolean bPrintArrearage = PreferenceUtils.getBoolean(this, PRINTARREARAGE, false);
        String ArrearageTitle = PreferenceUtils.getString(this, ARREARAGETITLE, "");
        txtArrearageTitle.setText(ArrearageTitle);
        mPrintArrearage.setChecked(bPrintArrearage);

        mSave = (Button) findViewById(R.id.btnSave);
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtils.setString(PrinterFormatActivity.this, "saleprinttitle", txtTitle.getText().toString());
                PreferenceUtils.setString(PrinterFormatActivity.this, "saleprintremark", txtRemark.getText().toString());

                //打印机宽度
                if (mWidth58.isChecked()) {
                    PreferenceUtils.setInt(PrinterFormatActivity.this, PrinterFormatActivity.PRINTERWIDTH, PrinterFormatActivity.PRINTERWIDTH58);
                } else {
                    PreferenceUtils.setInt(PrinterFormatActivity.this, PrinterFormatActivity.PRINTERWIDTH, PrinterFormatActivity.PRINTERWIDTH80);
                }

                //打印份数
                int iPrintNumber = 1;
                // A count that does not parse, such as a blank field or "2a", shows the exception
                // text and saves 1; a parsable value such as 0 or -3 is saved unchanged.
                try {
                    iPrintNumber = Integer.parseInt(mPrintNumber.getText().toString().trim());
                } catch (Exception e) {
                    Toast.makeText(PrinterFormatActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                PreferenceUtils.setInt(PrinterFormatActivity.this, "PrintNumber", iPrintNumber);

                PreferenceUtils.setBoolean(PrinterFormatActivity.this, PrinterFormatActivity.PRINTWAREHOUSE, mPrintWareHouse.isChecked());

                PreferenceUtils.setBoolean(PrinterFormatActivity.this, "bPrintQRCode", mPrintQRCode.isChecked());
                // The cast needs the view to hold a BitmapDrawable, as setImageBitmap gives it.
                // The picture is re-encoded from what is shown, not from the picked file; the
                // quality 50 has no effect for lossless PNG.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Bitmap bitmap = ((BitmapDrawable) mQRCode.getDrawable()).getBitmap();
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);  //压缩位图
                String imageBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

                PreferenceUtils.setString(PrinterFormatActivity.this, "QRCode", imageBase64);

                //打印挂账
                String ArrearageTitle = txtArrearageTitle.getText().toString().trim();
                // A blank title after trimming is replaced by the default text, so an empty entry
                // is not stored.
                if (Common.isEmpty(ArrearageTitle)) {
                    ArrearageTitle = "客户欠款";
                }
                PreferenceUtils.setString(PrinterFormatActivity.this, PrinterFormatActivity.ARREARAGETITLE, ArrearageTitle);
                PreferenceUtils.setBoolean(PrinterFormatActivity.this, PrinterFormatActivity.PRINTARREARAGE, mPrintArrearage.isChecked());

                Toast.makeText(PrinterFormatActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                // The returned intent carries no extras, so the caller has to read the new
                // settings from preferences.
                Intent intent = new Intent();
                setResult(RESULT_PRINTER, intent);
                finish();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick for this request updates the preview; nothing is saved until Save
        // is pressed.
        if(requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK){
            Uri uri = data.getData();
            try {
                // Loads the full-size image behind the URI; on IOException the trace is printed
                // and the previous image stays.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                mQRCode.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes without saving, and every menu item is reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Both back controls close without saving or setting a result, so the caller never sees
     * RESULT_PRINTER from this path.
     */
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}

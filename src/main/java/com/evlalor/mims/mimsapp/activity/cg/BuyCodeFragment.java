/*
 * Shows the serial-code lines of a purchase bill (CGT_BillD_Buy) in a swipe list, where each row
 * can be repriced or deleted. mCodeList is the one shared list; mAdapter displays it, and
 * AddInCodeList, the edit dialog and the delete action all change it in place. onCreateView binds
 * the list view, onActivityCreated builds the adapter and swipe menu, and onDestroyView unbinds.
 * After a change, the hosting activity's MoneyChange is called. getCodeTotalMoney and
 * getCodeTotalNumber give it fresh sums over the list.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_Buy;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.activity.sale.Sale2Activity;
import com.evlalor.mims.mimsapp.activity.sale.SaleActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleReturnActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BuyCodeFragment extends Fragment {


    private View mView;
    /**
     * Created once by InitCodeList and null until then, so every update guards against null.
     */
    private MyAdapter<CGT_BillD_Buy> mAdapter;

    /**
     * Set in onActivityCreated. ChangeMoney reads the application through getActivity() instead.
     */
    public MyApplication myApp;


    //region 成员变量


    @BindView(R.id.rv_CodeList)
    SwipeMenuListView rvCodeList;
    /**
     * Reassigned each time the edit dialog opens, and read by that dialog's save handler.
     */
    private CheckBox cbSamePrice;
    /**
     * The single backing list. It is cast to ArrayList when handed to the adapter, which only
     * works while this initializer creates an ArrayList. getCodeList hands out this same object,
     * so callers see and change live data.
     */
    private List<CGT_BillD_Buy> mCodeList = new ArrayList<>();
    Unbinder unbinder;

    //endregion


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_buy_code, container, false);

        // Fills rvCodeList from R.id.rv_CodeList. The returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mView);

        return mView;
    }


    //region 业务方法

    //获取所有串码的总金额
    public BigDecimal getCodeTotalMoney(){
        // Starts at zero, so an empty list yields 0. BigDecimal keeps the scale: entries of 12.50
        // and 7.50 sum to 20.00.
        BigDecimal sum = new BigDecimal(0);
        for (int i=0;i<mCodeList.size();i++){
            sum = sum.add(mCodeList.get(i).getMoney());
        }

        return sum;
    }

    //获取所有串码的总数量
    public int getCodeTotalNumber(){
        // Counts summed as int, for example entries with numbers 1 and 2 give 3. An empty list
        // gives 0.
        int sum = 0;
        for (int i=0;i<mCodeList.size();i++){
            sum += mCodeList.get(i).getNumber();
        }

        return sum;
    }


    public void ChangeMoney(final CGT_BillD_Buy code){
        // The dialog uses the layout's own Save and Cancel buttons rather than dialog buttons, so
        // it closes only when dismiss is called. An invalid entry therefore leaves it open for
        // correction.
        final AlertDialog inputDialog = new AlertDialog.Builder(getActivity()).create();

        View view = View.inflate(getActivity(), R.layout.dlg_changemoney, null);

        inputDialog.setView(view);

        final TextInputEditText etMoney = (TextInputEditText)view.findViewById(R.id.et_Money);
        etMoney.setText(code.getMoney().toString());
        // Found again inside this dialog's view, because each call inflates a fresh layout.
        cbSamePrice = (CheckBox)view.findViewById(R.id.cb_sameprice);

        inputDialog.setTitle("商品名称："+code.getResName());
        inputDialog.show();

        Button button = (Button)view.findViewById(R.id.btnSave);
        Button button1 = (Button)view.findViewById(R.id.btnCancel);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String s = etMoney.getText().toString().trim();
                // Input that fails Common.isNumber shows a toast and returns before dismiss,
                // keeping the dialog open.
                if (!Common.isNumber(s)){
                    Toast.makeText(getActivity(),"无效价格!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Copied to finals so the nested confirmation listener can read them after this
                // handler returns.
                final boolean bSamePrice = cbSamePrice.isChecked();
                final BigDecimal bMoney = new BigDecimal(s);//有效价格

                // When the application's sale-warning setting is on, a new value below the entry's
                // current price needs confirmation. With price 100 and input 80, compareTo returns
                // 1 and the prompt appears. Input of 100 or 120 is applied directly.
                if (((MyApplication) getActivity().getApplication()).isSaleWarn()){  //要亏钱提示

                    if (code.getPrice().compareTo(new BigDecimal(s)) > 0){
                        String mes = code.getResName()+"-"+code.getCodeID()+" 要亏钱！是否继续？";
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("系统提示");
                        builder.setMessage(mes);
                        // Cancelling the confirmation leaves the entry unchanged.
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same apply step as the direct paths. The checkbox chooses
                                // between every entry of the resource and the one code.
                                if (bSamePrice){
                                    if (ChangeAllMoney(code.getResID(),bMoney)){
                                        Toast.makeText(getActivity(),"更新完成!", Toast.LENGTH_LONG).show();
                                        if (mAdapter!=null)
                                            mAdapter.setData((ArrayList<CGT_BillD_Buy>)mCodeList);
                                    }
                                }
                                else
                                {
                                    if (ChangeMoney(code.getCodeID(),bMoney)){
                                        Toast.makeText(getActivity(),"更新完成!", Toast.LENGTH_LONG).show();
                                        if (mAdapter!=null)
                                            mAdapter.setData((ArrayList<CGT_BillD_Buy>)mCodeList);
                                    }
                                }

                                // Only these five activity types receive MoneyChange; any other
                                // host gets no callback.
                                if (getActivity() instanceof SaleActivity){
                                    ((SaleActivity) getActivity()).MoneyChange();
                                }
                                else if (getActivity() instanceof SaleExActivity){
                                    ((SaleExActivity) getActivity()).MoneyChange();
                                }
                                else if (getActivity() instanceof SaleReturnActivity){
                                    ((SaleReturnActivity) getActivity()).MoneyChange();
                                }
                                else if (getActivity() instanceof Sale2Activity){
                                    ((Sale2Activity) getActivity()).MoneyChange();
                                }
                                else if (getActivity() instanceof BuyActivity){
                                    ((BuyActivity) getActivity()).MoneyChange();
                                }
                            }
                        });

                        // show() does not wait for an answer. The code after this branch runs at
                        // once, so the host is notified and the edit dialog closes while the
                        // confirmation is still up.
                        builder.create().show();
                    }
                    else
                    {
                        if (bSamePrice)
                        {
                            if (ChangeAllMoney(code.getResID(),bMoney)){
                                Toast.makeText(getActivity(),"更新完成!", Toast.LENGTH_LONG).show();
                                if (mAdapter!=null)
                                    mAdapter.setData((ArrayList<CGT_BillD_Buy>)mCodeList);
                            }
                        }
                        else
                        {
                            if (ChangeMoney(code.getCodeID(),bMoney)){
                                Toast.makeText(getActivity(),"更新完成!", Toast.LENGTH_LONG).show();
                                if (mAdapter!=null)
                                    mAdapter.setData((ArrayList<CGT_BillD_Buy>)mCodeList);
                            }
                        }

                    }

                } else {
                    if (bSamePrice){
                        if (ChangeAllMoney(code.getResID(),bMoney)){
                            Toast.makeText(getActivity(),"更新完成!", Toast.LENGTH_LONG).show();
                            if (mAdapter!=null)
                                mAdapter.setData((ArrayList<CGT_BillD_Buy>)mCodeList);
                        }
                    }
                    else
                    {
                        if (ChangeMoney(code.getCodeID(),bMoney)){
                            Toast.makeText(getActivity(),"更新完成!", Toast.LENGTH_LONG).show();
                            if (mAdapter!=null)
                                mAdapter.setData((ArrayList<CGT_BillD_Buy>)mCodeList);
                        }
                    }
                }

                // Runs after every valid save attempt, even when no entry matched.
                if (getActivity() instanceof SaleActivity){
                    ((SaleActivity) getActivity()).MoneyChange();
                }
                else if (getActivity() instanceof SaleExActivity){
                    ((SaleExActivity) getActivity()).MoneyChange();
                }
                else if (getActivity() instanceof SaleReturnActivity){
                    ((SaleReturnActivity) getActivity()).MoneyChange();
                }
                else if (getActivity() instanceof Sale2Activity){
                    ((Sale2Activity) getActivity()).MoneyChange();
                }
                else if (getActivity() instanceof BuyActivity){
                    ((BuyActivity) getActivity()).MoneyChange();
                }


                // This view is the clicked Save button, whose window token is used to hide the
                // keyboard.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                }
                inputDialog.dismiss();
            }
        });

        // Closes without touching the list.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputDialog.dismiss();
            }
        });

    }

    /**
     * Sets both money and price of the first entry with this code ID. It stops there because
     * AddInCodeList never stores two entries with the same code ID. It returns false when nothing
     * matched, so callers skip the toast and refresh.
     */
    private boolean ChangeMoney(String codeid,BigDecimal bMoney){
        boolean bFlag = false;
        CGT_BillD_Buy oTmpCode;
        for (int i=0;i<mCodeList.size();i++){
            oTmpCode = mCodeList.get(i);
            if (oTmpCode.getCodeID().equals(codeid)){
                oTmpCode.setMoney(bMoney);
                oTmpCode.setPrice(bMoney);
                bFlag = true;
                break;
            }
        }
        return bFlag;
    }

    /**
     * No break: every entry with the resource ID gets the new value. Three entries of one resource
     * all become 50 when 50 is entered, and the result is true if at least one matched.
     */
    private boolean ChangeAllMoney(String resid,BigDecimal bMoney){
        boolean bFlag = false;
        CGT_BillD_Buy oTmpCode;
        for (int i=0;i<mCodeList.size();i++){
            oTmpCode = mCodeList.get(i);
            if (oTmpCode.getResID().equals(resid)){
                bFlag = true;
                oTmpCode.setMoney(bMoney);
                oTmpCode.setPrice(bMoney);

            }
        }
        return bFlag;
    }

    //endregion


//region 系统事件

    private int dp2px(int dp) {
        // Converts using the screen density, and the cast truncates. For example, 60 dp at density
        // 2.0 gives 120 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    /**
     * By this point the activity exists, so getActivity() and getApplication() are usable.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myApp = (MyApplication)getActivity().getApplication();
        InitCodeList();

        // 步骤1. 创建一个回调
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            // Items are added edit first, then delete. That order fixes the index values 0 and 1
            // handled in the click listener.
            @Override
            public void create(SwipeMenu menu) {
                // 步骤2. 创建一个滑动项
                SwipeMenuItem editItem = new SwipeMenuItem(
                        getActivity());
                // 设置项目背景
                editItem.setBackground(new ColorDrawable(Color.rgb(
                        0xC9, 0xC9, 0xCE)));
                // 设置项目宽度
                editItem.setWidth(dp2px(60));
                // 设置项的标题颜色
                editItem.setTitleColor(Color.WHITE);
                //设置图标
                editItem.setIcon(R.drawable.ic_edit);
                // 添加到菜单
                menu.addMenuItem(editItem);

                // 创建另一个项目
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                // 设置项目背景
                deleteItem.setBackground(new ColorDrawable(Color.rgb(
                        0xF9, 0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(60));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        // 设置为ListView的创建者
        rvCodeList.setMenuCreator(creator);

        /*
         * 设置侧滑菜单的点击事件
         * index为菜单项序号：0 编辑，1 删除
         */
        rvCodeList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                CGT_BillD_Buy oTmpData;
                // A stale position outside the list is caught, and the click is ignored by
                // returning false.
                try{
                    oTmpData = mCodeList.get(position);
                }
                catch (Exception ex){
                    return false;
                }
                switch (index) {
                    case 0:
                        // Opens the repricing dialog for the row's entry.
                        ChangeMoney(oTmpData);
                        break;
                    case 1:
                        mCodeList.get(position).getCodeID();

                        // The entry is removed from the list and the adapter at the same position
                        // so both stay aligned. Only BuyActivity is notified after a delete.
                        mCodeList.remove(position);
                        if (mAdapter!=null)
                            mAdapter.remove(position);

                        if (getActivity() instanceof BuyActivity){
                            ((BuyActivity) getActivity()).MoneyChange();
                        }

                        break;
                }
                // 返回false：点击后关闭菜单
                return false;
            }
        });


    }

//endregion


//region 延伸业务

    public void InitCodeList(){
        // When the binding did not provide a view, falls back to lv_salecode in the activity's
        // layout.
        if (rvCodeList==null){
            rvCodeList = (SwipeMenuListView)getActivity().findViewById(R.id.lv_salecode);
        }
        // Later calls reuse the existing adapter and only reset its data to mCodeList.
        if (mAdapter!=null){
            mAdapter.setData((ArrayList<CGT_BillD_Buy>)mCodeList);
            return;
        }

        mAdapter = new MyAdapter<CGT_BillD_Buy>((ArrayList<CGT_BillD_Buy>)mCodeList,R.layout.item_cg_codeinfo) {
            @Override
            public void bindView(ViewHolder holder, CGT_BillD_Buy obj) {

                holder.setText(R.id.tv_ResName, obj.getResName());
                // Rows show price rather than money, formatted by Common.ZeroFormat. Edits set
                // both to the same value.
                holder.setText(R.id.tv_Price, Common.ZeroFormat(obj.getPrice()));
                holder.setText(R.id.tv_CodeID, obj.getCodeID());
                holder.setText(R.id.tv_WareHouseName,obj.getWareHouseName());

            }
        };

        rvCodeList.setAdapter(mAdapter);

    }

    /**
     * Returns the live list, not a copy.
     */
    public List<CGT_BillD_Buy> getCodeList() {
        return mCodeList;
    }

    /**
     * 加入串码到采购单
     * @param obj
     */
    public void AddInCodeList(List<CGT_BillD_Buy> obj){

        // Skips any incoming entry whose code ID is already in mCodeList. Accepted entries join
        // the list immediately, so repeats inside obj are caught too. With existing A, B and
        // incoming B, C, C, only one C is added.
        boolean lbSame = false;
        for (CGT_BillD_Buy oTmpData:obj
        ) {

            // Reset for each incoming entry so one match does not carry over.
            lbSame = false;

            for (CGT_BillD_Buy oCodeData:mCodeList
            ) {
                if (oTmpData.getCodeID().equals(oCodeData.getCodeID())){
                    lbSame = true;
                    break;
                }
            }

            if (!lbSame){
                mCodeList.add(oTmpData);
                // The adapter gets the same entry and a refresh only once it exists.
                if (mAdapter!=null){
                    mAdapter.add(oTmpData);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }


        // BuyActivity is notified once after the loop, even if nothing was added.
        if (getActivity() instanceof BuyActivity){
            BuyActivity sActivity = (BuyActivity)getActivity();
            if (sActivity != null){
                sActivity.MoneyChange();
            }

        }

    }

//endregion

    //销毁


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvCodeList. A later InitCodeList would then fall back to the activity lookup.
        unbinder.unbind();
    }
}

/*
 * Shows the coded lines of a sale-style bill as a swipeable list and keeps their prices and totals
 * in step with the host activity. The fragment owns myData, a list of XST_BillD_Sale rows. Host
 * activities add rows through Add and read them through getCodeList, checkCodeExistInList,
 * checkPriceInList and the two total getters. After each add, delete or price change the host is
 * told to recompute through MoneyChange. onStart records the host class name, then builds the
 * adapter and a swipe menu whose edit item opens a price dialog and whose delete item drops the
 * row.
 */
package com.evlalor.mims.mimsapp;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Sale;
import com.evlalor.mims.mimsapp.activity.sale.PuhuoActivity;
import com.evlalor.mims.mimsapp.activity.sale.Sale2Activity;
import com.evlalor.mims.mimsapp.activity.sale.SaleActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleReturnActivity;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FragmentSaleCode  extends Fragment{

    private String TAG="FragmentSaleCode";
    private Button btn;
    private SwipeMenuListView listView;
    /**
     * Created once by InitCodeList and reused afterwards; the mutators check it for null so rows
     * can still be stored in myData before the adapter exists.
     */
    private MyAdapter<XST_BillD_Sale>myAdapter = null;
    /**
     * Backing rows of the list. getCodeList hands out this same list, so a caller that changes it
     * changes what the fragment totals.
     */
    private List<XST_BillD_Sale>myData=new ArrayList<>();
    private CheckBox cbSamePrice;
    /**
     * Fully qualified class name of the host activity, set in onStart; the ResMoveActivity checks
     * match it by substring.
     */
    private String mParentName="";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View codeView = inflater.inflate(R.layout.fg_salecode,container,false);
        return codeView;
    }

    /**
     * Builds the adapter on the first call; later calls only pass myData to the existing adapter
     * again, so repeated onStart calls reuse one adapter.
     */
    public void InitCodeList(){
        if(listView == null)
        {
            // Looked up through the activity rather than the fragment's own view, so this only
            // works once the fg_salecode layout is attached, as it is by onStart.
            listView = getActivity().findViewById(R.id.lv_salecode);
        }

        if (myAdapter != null) {
            myAdapter.setData((ArrayList<XST_BillD_Sale>) myData);
            return;
        }

        myAdapter = new MyAdapter<XST_BillD_Sale>((ArrayList<XST_BillD_Sale>) myData, R.layout.item_salecode) {
            @Override
            public void bindView(MyAdapter.ViewHolder holder, XST_BillD_Sale sale) {
                holder.setText(R.id.tv_ResName, sale.getResName()+" "+ sale.getColor());
                TextView tv_money=(TextView) holder.getView(R.id.tv_Money);
                // When the host is ResMoveActivity and MyApplication.isPrcAdj() is false the
                // amount view is hidden, in line with the edit menu refusing price changes in that
                // case.
                if (mParentName.contains("ResMoveActivity")) {   //来自商品调拨 ,没有启用变价调拨功能
                    if (!MyApplication.isPrcAdj())
                        tv_money.setVisibility(View.GONE);
                    }

                tv_money.setText(Common.ZeroFormat(sale.getMoney()));
                holder.setText(R.id.tv_CodeID, sale.getCodeID());
                holder.setText(R.id.tv_WareHouseName, sale.getWareHouseName());
            }
        };
        listView.setAdapter(myAdapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before InitCodeList because bindView reads it for every row it binds.
        mParentName=getActivity().getClass().getName();
        InitCodeList();

    SwipeMenuCreator creator = new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu) {

            // create "edit" item
            SwipeMenuItem openItem = new SwipeMenuItem(getActivity());
            openItem.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
            // dp2px gives both 60 dp menu buttons the same physical width on any screen density.
            openItem.setWidth(dp2px(60));
            openItem.setTitleColor(Color.WHITE);
            openItem.setIcon(R.drawable.ic_edit);
            menu.addMenuItem(openItem);

            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
            deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
            // set item width
            deleteItem.setWidth(dp2px(60));
            // set a icon
            deleteItem.setIcon(R.drawable.ic_delete);
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    };
    // set creator
    listView.setMenuCreator(creator);

        // set MenuItemClickListener
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                XST_BillD_Sale sale;
                // Any failure reading the row, such as a position outside myData, turns the click
                // into a no-op that just closes the menu.
                try{
                    sale=myData.get(position);
                }catch (Exception e){
                    return false;
                }

                // index is the order in which the creator added the menu items: 0 is edit, 1 is
                // delete.
                switch (index) {
                    // Editing is refused with a message only when the host is ResMoveActivity and
                    // price-adjusted transfer is off; in every other case the price dialog opens.
                    case 0:
                        //不是商品调拨或者启用了变价调拨,才能编辑价格
                        if (mParentName.contains("ResMoveActivity")) {   //来自商品调拨 ,没有启用变价调拨功能
                            if (!MyApplication.isPrcAdj()){
                                ToastUtils.showLong(getActivity(), "没有启用变价调拨，不允许修改价格");
                                return false;
                            }
                        }
                        ChangeMoney(sale);
                        break;
                    case 1:
                        // delete
                        String CodeID=myData.get(position).getCodeID();
                        // CodeID is read before the row goes because three of the hosts need it
                        // for DeleteOtherInfo afterwards; the same position is removed from both
                        // myData and the adapter.
                        myData.remove(position);
                        // After removal only the five listed host types recompute totals; any
                        // other host is not notified.
                        if ((myAdapter != null)){
                            myAdapter.remove(position);
                        }
                        //金额变化
                        if (FragmentSaleCode.this.getActivity() instanceof  SaleActivity) {
                            SaleActivity parent = (SaleActivity) FragmentSaleCode.this.getActivity();
                            parent.MoneyChange();
                        }
                        else  if (FragmentSaleCode.this.getActivity() instanceof  SaleExActivity) {
                            SaleExActivity parent = (SaleExActivity) FragmentSaleCode.this.getActivity();
                            parent.DeleteOtherInfo(CodeID);
                            parent.MoneyChange();
                        }
                        else  if (FragmentSaleCode.this.getActivity() instanceof  SaleReturnActivity) {
                            SaleReturnActivity parent = (SaleReturnActivity) FragmentSaleCode.this.getActivity();
                            parent.DeleteOtherInfo(CodeID);
                            parent.MoneyChange();
                        }
                        else   if (FragmentSaleCode.this.getActivity() instanceof  Sale2Activity) {
                            Sale2Activity parent = (Sale2Activity) FragmentSaleCode.this.getActivity();
                            parent.DeleteOtherInfo(CodeID);
                            parent.MoneyChange();
                        }
                        else   if (FragmentSaleCode.this.getActivity() instanceof  PuhuoActivity) {
                            PuhuoActivity parent = (PuhuoActivity) FragmentSaleCode.this.getActivity();
                            parent.MoneyChange();
                        }

                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });

        // set SwipeListener
        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        // set MenuStateChangeListener
        listView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
            }

            @Override
            public void onMenuClose(int position) {
            }
        });

        // Returns false, so this listener does not consume long presses.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
           }
       });
        }

    /**
     * Converts dp to pixels with the display density and truncates the result; at density 2.0,
     * dp2px(60) gives 120.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Appends the row, then asks the host to recompute totals. When the fragment has no activity
     * every instanceof check fails, so the row is only stored.
     */
    public void Add(XST_BillD_Sale sale) {
        myData.add(sale);
        if ((myAdapter != null))
            myAdapter.add(sale);
        //金额变化
        if (this.getActivity() instanceof  SaleActivity) {
            SaleActivity parent = (SaleActivity) getActivity();
            if (parent != null)
                parent.MoneyChange();
        }
        else if (this.getActivity() instanceof  SaleExActivity) {
            SaleExActivity parent = (SaleExActivity) getActivity();
            if (parent != null)
                parent.MoneyChange();
        }
        else if (this.getActivity() instanceof  SaleReturnActivity) {
            SaleReturnActivity parent = (SaleReturnActivity) getActivity();
            if (parent != null)
                parent.MoneyChange();
        }
        else   if (this.getActivity() instanceof  Sale2Activity) {
            Sale2Activity parent = (Sale2Activity) getActivity();
            if (parent != null)
                parent.MoneyChange();
        }
        else   if (this.getActivity() instanceof  PuhuoActivity) {
            PuhuoActivity parent = (PuhuoActivity) getActivity();
            if (parent != null)
                parent.MoneyChange();
        }
    }

    /**
     * Drops only the first row, and only when Common.isEmpty holds for its CodeID; later rows with
     * empty codes stay. An empty list or a null first row is left as is.
     */
    public void RemoveTestData(){
        //第1行编码为空时删除该行
        if (myData.size()>0) {
            XST_BillD_Sale sale = myData.get(0);
            if (sale != null) {
                if (Common.isEmpty(sale.getCodeID())){
                    myData.remove(0);
                    if (myAdapter!=null)
                      myAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Linear scan comparing CodeID with equals, so a match must be exact; an empty list gives
     * false.
     */
    public  boolean checkCodeExistInList(String CodeID){
        for (int i = 0; i < myData.size(); i++) {
            if (myData.get(i).getCodeID().equals(CodeID))
                return true;
        }
        return false;
    }
    /**
     *如果商品在列表存在,取其价格、sNote和备注
     * @param resID
     * @param Price
     * @param sPrice
     * @param Remark
     * @return 在列表中是否存在
     */

    public  boolean checkPriceInList(String resID,String[] Price,String[] sPrice,String[] Remark){
        // The loop does not stop at the first match: when several rows share resID, the out-values
        // come from the last one. Each array needs at least one slot, and the arrays are left
        // untouched when false is returned.
        boolean isExist=false;
        for (int i = 0; i < myData.size(); i++) {
            XST_BillD_Sale sale=myData.get(i);
            if (sale.getResID().equals(resID)) {
                 Price[0] =Common.ZeroFormat(sale.getPrice());
                 Remark[0] =sale.getRemark();
                 sPrice[0] =sale.getsNote();
                 isExist=true;
            }
        }
        return isExist;
    }

    /**
     * Sums getMoney over all rows in BigDecimal, so nothing is rounded here; an empty list gives
     * 0. Example: rows of 12.50 and 7.50 give 20.00.
     */
    public BigDecimal getCodeTotalMoney(){
        BigDecimal totalMoney =new BigDecimal(0);
        for (int i = 0; i < myData.size(); i++) {
            XST_BillD_Sale sale=myData.get(i);
            totalMoney=totalMoney.add(sale.getMoney());
        }
        return totalMoney;
    }

    /**
     * Adds up getNumber of every row as an int; an empty list gives 0.
     */
    public int getCodeTotalNumber(){
        int TotalNumber =0;
        for (int i = 0; i < myData.size(); i++) {
            XST_BillD_Sale sale=myData.get(i);
            TotalNumber=TotalNumber+sale.getNumber();
        }
        return TotalNumber;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<XST_BillD_Sale> getCodeList(){
        return this.myData;
    }

    public void onDestroy() {
              super.onDestroy();
    }

    /**
     * Reprices only the first row whose CodeID matches and reports whether one was found. Money
     * and Price both take the new value, so the next edit's loss check compares against it.
     */
    private boolean ChangeMoney(String CodeID, BigDecimal money){
        for (int i = 0; i < myData.size(); i++) {
            XST_BillD_Sale sale=myData.get(i);
            if (sale.getCodeID().equals(CodeID)){
                sale.setMoney(money);

                sale.setPrice(money);

                return true;
            }
        }
        return false;
    }

    /**
     * Works like the single-code update but applies to every row with a matching ResID; returns
     * true if at least one row changed.
     */
    private boolean ChangeAllMoney(String ResID, BigDecimal money){
        Boolean result=false;
        for (XST_BillD_Sale sale:myData) {
            if (sale.getResID().equals(ResID)){
                result=true;
                sale.setMoney(money);

                sale.setPrice(money);

                }
        }
        return result;
    }


    /**
     * 更改商品价格
     * @param code
     */
    public void ChangeMoney(final XST_BillD_Sale code){
        // Builds the edit dialog filled with the row's current money and remark; no row changes
        // until Save passes validation.
        final AlertDialog inputDialog = new AlertDialog.Builder(getActivity()).create();

        View view = View.inflate(getActivity(), R.layout.dlg_changemoney,null);
        inputDialog.setView(view);
        final TextInputEditText etMoney=(TextInputEditText)view.findViewById(R.id.et_Money);
        etMoney.setText(code.getMoney().toString());

        final EditText etRemark=(EditText)view.findViewById(R.id.etRemark);
        etRemark.setText(code.getRemark());

        // Stored in a field, which replaces any earlier dialog's checkbox; the Save listener reads
        // the field, so it sees the checkbox of the dialog opened last.
        cbSamePrice=(CheckBox)view.findViewById(R.id.cb_sameprice);

        inputDialog.setTitle("商品名称："+code.getResName());
        inputDialog.show();

        Button btnSave=(Button)view.findViewById(R.id.btnSave);
        Button btnCancel=(Button)view.findViewById(R.id.btnCancel);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String sMoney=etMoney.getText().toString().trim();
                // Input that Common.isNumber rejects shows a toast and keeps the dialog open.
                if (!Common.isNumber(sMoney)){
                    Toast.makeText(getActivity(), "无效价格!", Toast.LENGTH_LONG).show();
                    return;
                }
                final String remark=etRemark.getText().toString();
                final boolean bSamePrice=cbSamePrice.isChecked();
                final BigDecimal bMoney=new BigDecimal(sMoney);
                //判断一下价格是否低于售价，需要控制
                MyApplication myApp=(MyApplication) getActivity().getApplication();
                // With the sale warning on, a new value below the row's current Price asks for
                // confirmation first. Example: Price 100 and input 90 make compareTo return 1, so
                // the prompt appears, while input 100 returns 0 and the change is applied at once.
                // Whatever branch runs, the code after it notifies the host, hides the keyboard
                // and dismisses the edit dialog without waiting for the answer; the confirm button
                // then applies the change and notifies the host again.
                if (MyApplication.isSaleWarn()){
                    if(code.getPrice().compareTo(new BigDecimal(sMoney))>0){
                        String msg=code.getResName()+"-"+code.getCodeID()+" 要亏钱！是否继续？" ;
                        AlertDialog.Builder builder  =new AlertDialog.Builder(getActivity());
                        builder.setTitle("系统提示");
                        builder.setMessage(msg);
                        // Cancelling the warning leaves every row unchanged.
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int which) {
                                // The remark goes onto the edited row only, even when the
                                // same-price option reprices every row of its ResID.
                                code.setRemark(remark);
                                boolean result;
                                if (bSamePrice)
                                    result=ChangeAllMoney(code.getResID(),bMoney);
                                else
                                    result=ChangeMoney(code.getCodeID(),bMoney);

                                if (result){
                                    Toast.makeText(getActivity(), "更新完成!", Toast.LENGTH_LONG).show();
                                    if (myAdapter != null)
                                        myAdapter.setData((ArrayList<XST_BillD_Sale>) myData);
                                }
                                //更新金额
                                if (getActivity() instanceof  SaleActivity) {
                                    SaleActivity parent = (SaleActivity) getActivity();
                                    parent.MoneyChange();
                                }
                                else if (getActivity() instanceof  SaleExActivity) {
                                    SaleExActivity parent = (SaleExActivity) getActivity();
                                    parent.MoneyChange();
                                }
                                else  if (getActivity() instanceof  SaleReturnActivity) {
                                    SaleReturnActivity parent = (SaleReturnActivity) getActivity();
                                    parent.MoneyChange();
                                }
                                else   if (getActivity() instanceof  Sale2Activity) {
                                    Sale2Activity parent = (Sale2Activity) getActivity();
                                    parent.MoneyChange();
                                }
                                else  if (getActivity() instanceof  PuhuoActivity) {
                                    PuhuoActivity parent = (PuhuoActivity) getActivity();
                                    parent.MoneyChange();
                                }
                            }
                        });
                        builder.create().show();

                    }else{
                        code.setRemark(remark);
                        boolean result;
                        if (bSamePrice)
                            result=ChangeAllMoney(code.getResID(),bMoney);
                        else
                            result=ChangeMoney(code.getCodeID(),bMoney);

                        // The adapter is given myData again only when a row matched; with no match
                        // the toast is skipped as well.
                        if (result){
                            Toast.makeText(getActivity(), "更新完成!", Toast.LENGTH_LONG).show();
                            if (myAdapter != null)
                                myAdapter.setData((ArrayList<XST_BillD_Sale>) myData);
                        }
                    }
                }else {
                    code.setRemark(remark);
                    boolean result;
                    if (bSamePrice)
                        result=ChangeAllMoney(code.getResID(),bMoney);
                    else
                        result=ChangeMoney(code.getCodeID(),bMoney);

                    if (result){
                        Toast.makeText(getActivity(), "更新完成!", Toast.LENGTH_LONG).show();
                        if (myAdapter != null)
                            myAdapter.setData((ArrayList<XST_BillD_Sale>) myData);
                    }
                }
                //更新金额
                if (getActivity() instanceof  SaleActivity) {
                    SaleActivity parent = (SaleActivity) getActivity();
                    parent.MoneyChange();
                }
                else if (getActivity() instanceof  SaleExActivity) {
                    SaleExActivity parent = (SaleExActivity) getActivity();
                    parent.MoneyChange();
                }
                else  if (getActivity() instanceof  SaleReturnActivity) {
                    SaleReturnActivity parent = (SaleReturnActivity) getActivity();
                    parent.MoneyChange();
                }
                else   if (getActivity() instanceof  Sale2Activity) {
                    Sale2Activity parent = (Sale2Activity) getActivity();
                    parent.MoneyChange();
                }
                else  if (getActivity() instanceof  PuhuoActivity) {
                    PuhuoActivity parent = (PuhuoActivity) getActivity();
                    parent.MoneyChange();
                }

                //关闭键盘

                InputMethodManager  imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null, hence the check before hiding the keyboard.
                if(imm != null){
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                inputDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the dialog without reading its fields, so no row changes.
                inputDialog.dismiss();

            }
        });
    }
}

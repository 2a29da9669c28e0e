/*
 * Shows a bill's list of XST_BillD_SaleOther goods lines in a swipe list with a header row and
 * keeps those rows in myData. onCreateView sets up the list and its header; onStart builds the
 * adapter once, and on later starts only refreshes it. Swiping a row shows an edit button, which
 * opens the ChangeMoney dialog to set price and quantity, and a delete button. Every change to the
 * rows is followed by MoneyChange on the host when it is one of the four sale activities, so the
 * host can read getOtherTotalMoney and getOtherTotalNumber again. DeleteVirsualRes and
 * RemoveTestData remove rows by Remark or by an empty first ResID.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOther;
import com.evlalor.mims.mimsapp.activity.sale.Sale2Activity;
import com.evlalor.mims.mimsapp.activity.sale.SaleActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleReturnActivity;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FragmentSaleOther extends Fragment {
    private String TAG = "FragmentSaleOther";

    private SwipeMenuListView listView;

    private MyAdapter<XST_BillD_SaleOther> myAdapter = null;
    /**
     * Shared by the adapter, the swipe actions, the edit dialog and the total methods;
     * getOtherList returns this same object.
     */
    private List<XST_BillD_SaleOther> myData = new ArrayList<XST_BillD_SaleOther>();
    //存放父组件的名字，因为在调价调拨单中，不允许修改价格。
    private String mParentName="";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the card fragment, the list view is found in this fragment's own inflated view,
        // so it exists before onStart runs.
        View view = inflater.inflate(R.layout.fg_saleother, container, false);
        listView = (SwipeMenuListView) view.findViewById(R.id.lv_saleother);
        // The header is inflated with no parent and then added to the list, so it sits above the
        // goods rows.
        LinearLayout header_holder = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.headerview_saleother, null);
        listView.addHeaderView(header_holder);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Read again on each start so that the price checks in bindView and the edit action match
        // the current host activity.
        mParentName = getActivity().getClass().getName();
        // 如果现在已经显示，我们会通知它数据集已经改变刷新
        if (myAdapter != null) {
            // On a later start the adapter is kept and only given the list again, so the menu
            // creator and listeners set up below are not added a second time.
            myAdapter.setData((ArrayList)myData);
            return;
        }
        // 否则还没创建一个适配器
        //创建适配器
        myAdapter = new MyAdapter<XST_BillD_SaleOther>((ArrayList)myData,R.layout.item_saleother) {
            @Override
            public void bindView(MyAdapter.ViewHolder holder, final XST_BillD_SaleOther obj) {
                // The color is added to the name after a space when present; "Shirt" with color
                // "Red" shows as "Shirt Red".
                String resName = obj.getResName();
                if(!StringUtils.isEmpty(obj.getColor())){
                    resName += " " + obj.getColor();
                }
                holder.setText(R.id.tv_ResName,resName);
                // INVISIBLE and not GONE, so the price and amount columns still take their space
                // and the other columns stay lined up.
                TextView tv_Price = (TextView)holder.getView(R.id.tv_Price);
                TextView tv_Money = (TextView)holder.getView(R.id.tv_Money);
                //如果是调价调拨单，则不可能看到价格。
                if(mParentName.contains("ResMoveActivity") && !MyApplication.isPrcAdj()){
                    tv_Price.setVisibility(View.INVISIBLE);
                    tv_Money.setVisibility(View.INVISIBLE);
                }
                // Each field has its own try block, so a row whose value fails to format still
                // shows its other fields.
                try {
                    tv_Price.setText(Common.ZeroFormat(obj.getPrice()));
                }catch (Exception e){
                }
                try {
                    holder.setText(R.id.tv_Num,Integer.toString(obj.getNumber()));
                }catch (Exception e){

                }
                try {
                    tv_Money.setText(Common.ZeroFormat(obj.getMoney()));
                }catch (Exception e){

                }
                try {
                    holder.setText(R.id.tv_WareHouseName,obj.getWareHouseName());
                }catch (Exception e){
                }
            }
        };
        listView.setAdapter(myAdapter);

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                createMenu1(menu);
            }

            private void createMenu1(SwipeMenu menu) {
                SwipeMenuItem item1 = new SwipeMenuItem(getActivity());
                // The first button, grey with an edit icon, comes in as index 0; the red delete
                // button added next is index 1.
                item1.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                        0xCE)));
                item1.setWidth(dp2px(60));
                item1.setTitleColor(Color.WHITE);
                item1.setIcon(R.drawable.ic_edit);
                menu.addMenuItem(item1);

                SwipeMenuItem item2 = new SwipeMenuItem(getActivity());
                item2.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
                item2.setWidth(dp2px(60));
                item2.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(item2);

            }


        };
        // set creator
        listView.setMenuCreator(creator);

        // listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                XST_BillD_SaleOther obj;
                //位置无效时直接返回
                try {
                    // A position with no row in myData makes get throw, and the click is then
                    // ignored.
                    obj = myData.get(position);
                }catch (Exception e){
                    return false;
                }

                // Index 0 edits price and quantity unless this is a transfer without price
                // adjustment; index 1 deletes the row.
                switch (index) {
                    case 0:
                        //修改价格
                        if(mParentName.contains("ResMoveActivity") && !MyApplication.isPrcAdj()){
                            ToastUtils.showLong(getActivity(),"没有启用变价调拨，不允许修改价格");
                            return false;
                        }
                        ChangeMoney(obj);
                        break;
                    case 1:
                        // The row is removed from myData first and then from the adapter, so the
                        // totals recomputed by MoneyChange leave it out.
                        myData.remove(position);
                        if(myAdapter!=null){
                            myAdapter.remove(position);
                        }
                        if(getActivity() instanceof SaleActivity){
                            ((SaleActivity) getActivity()).MoneyChange();
                        }else if(getActivity() instanceof SaleExActivity){
                            ((SaleExActivity) getActivity()).MoneyChange();
                        }else if(getActivity() instanceof SaleReturnActivity){
                            ((SaleReturnActivity) getActivity()).MoneyChange();
                        }else if(getActivity() instanceof Sale2Activity){
                            ((Sale2Activity) getActivity()).MoneyChange();
                        }

                        break;
                }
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
        // 设置长按项目
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
            }
        });
    }

    /**
     * Opens a dialog filled with the row's price and quantity; Save changes every row with the
     * same ResID and color, and Cancel only closes the dialog.
     */
    public void ChangeMoney(XST_BillD_SaleOther obj){

        AlertDialog inputDialog = new AlertDialog.Builder(getActivity()).create();
        View dialogView = View.inflate(getActivity(), R.layout.dlg_changenumandmoney, null);
        inputDialog.setView(dialogView);
        //填充内容
        final TextInputEditText et_price= dialogView.findViewById(R.id.et_Price);
        // BigDecimal.toString keeps the stored scale, so a price of 12.50 shows as "12.50".
        et_price.setText(obj.getPrice().toString());
        final TextInputEditText et_number= dialogView.findViewById(R.id.et_Number);
        et_number.setText(""+obj.getNumber());

        inputDialog.setTitle("商品名称：" + obj.getResName());
        // The buttons are looked up after show() from the inflated dialog view, and their
        // listeners close the same dialog.
        inputDialog.show();
        Button btnSave = dialogView.findViewById(R.id.btnSave);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity is checked first; on bad input a toast is shown and the dialog stays
                // open so it can be corrected.
                String strNumber = et_number.getText().toString().trim();
                if(!StringUtils.isNumeric(strNumber)){
                    Toast.makeText(getActivity(),"请输入数量!", Toast.LENGTH_LONG).show();
                    return;
                }
                //修改价格
                String strPrice = et_price.getText().toString().trim();
                if(!Common.isNumber(strPrice)){
                    Toast.makeText(getActivity(), "无效价格!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Both strings passed their checks above, so they are parsed here only after
                // validation.
                Integer number = Integer.parseInt(strNumber);
                BigDecimal price = new BigDecimal(strPrice);
                XST_BillD_SaleOther curObj = null;
                boolean flag = false; //用于标记是否执行过更改方法，以方便更改完后可以更新列表。
                //使用for循环进行更改
                for(Iterator<XST_BillD_SaleOther> it = myData.iterator();it.hasNext();){
                    // Every row matching the edited row's ResID and color is changed, not just the
                    // one that was swiped, so duplicate lines of the same goods stay equal.
                    curObj = it.next();
                    // Joining with "" turns a null color into the text "null", so two rows with no
                    // color match each other, while a null and an empty color do not.
                    String curColor = curObj.getColor()+ "";
                    String otherColor = obj.getColor() + "";
                    if(curObj.getResID().equals(obj.getResID())&&
                            curColor.equals(otherColor)) {
                            curObj.setNumber(number);
                            curObj.setPrice(price);
                            // Money is recomputed from the new values; price 12.5 and quantity 3
                            // give 37.5.
                            curObj.setMoney(price.multiply(BigDecimal.valueOf(number)));
                            flag = true;
                    }
                }
                // The list is refreshed only if some row matched, but MoneyChange below still runs
                // either way.
                if(flag)
                {
                    Toast.makeText(getActivity(), "更新完成!", Toast.LENGTH_LONG).show();
                    //更新适配器
                    if (myAdapter != null) {
                        myAdapter.setData((ArrayList) myData);
                    }
                }

                //执行输入后运行的方法
                if(getActivity() instanceof SaleActivity){
                    ((SaleActivity) getActivity()).MoneyChange();
                }else if(getActivity() instanceof SaleExActivity){
                    ((SaleExActivity) getActivity()).MoneyChange();
                }else if(getActivity() instanceof SaleReturnActivity){
                    ((SaleReturnActivity) getActivity()).MoneyChange();
                }else if (getActivity() instanceof Sale2Activity){
                    ((Sale2Activity) getActivity()).MoneyChange();
                }

                // The soft keyboard is closed before the dialog goes, so it does not stay on
                // screen over the list.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                inputDialog.dismiss();
            }
        });
        // Cancel leaves every row as it was and only closes the dialog.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputDialog.dismiss();
            }
        });

    }

    /**
     * Same dp to pixel conversion as the card fragment: 60dp at density 3.0 gives 180 pixels.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    //删除虚拟码。
    public void DeleteVirsualRes(String strCode){
        XST_BillD_SaleOther model = null;
        int pos = -1;
        // Finds the first row whose Remark equals the given code; a match stops the scan so only
        // one row is removed.
        for(int i=0;i<myData.size();i++){
            model = myData.get(i);
            if(model.getRemark().equals(strCode)){
                //删除当前项目
                pos = i;
                break;
            }
        }
        // pos stays -1 when nothing matched, and then nothing is removed; on a match myData and
        // the adapter lose the same position.
        if(pos>=0){
            myData.remove(pos);
            myAdapter.remove(pos);
        }
    }

    //添加项目并刷新金额
    public void Add(XST_BillD_SaleOther obj){
        // A null row is refused with a toast, before it can reach myData or the totals.
        if(obj==null){
            ToastUtils.showLong(getActivity(), "无效商品信息,请重试");
            return;
        }
        // The row is added to myData and then to the adapter, and the host is told to recompute
        // its totals afterwards.
        myData.add(obj);
        if(myAdapter!=null){
            myAdapter.add(obj);
        }
        //执行输入后运行的方法
        if(getActivity() instanceof SaleActivity){
            ((SaleActivity) getActivity()).MoneyChange();
        }else if(getActivity() instanceof SaleExActivity){
            ((SaleExActivity) getActivity()).MoneyChange();
        }else if(getActivity() instanceof SaleReturnActivity){
            ((SaleReturnActivity) getActivity()).MoneyChange();
        }else if (getActivity() instanceof Sale2Activity){
            ((Sale2Activity) getActivity()).MoneyChange();
        }
    }

    //删除list中的第一条测试数据
    public void RemoveTestData(){
        // Only the first row is checked, and it is dropped only if its ResID is an empty string;
        // the adapter is told to redraw afterwards.
        if(myData.size()>0) {
            XST_BillD_SaleOther obj = myData.get(0);
            if(obj.getResID().equals("")){
                myData.remove(0);
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    //取得其他核算金额
    public BigDecimal getOtherTotalMoney(){
        // Sums each row's Money from zero, so an empty list gives 0; rows of 37.5 and 12.5 give
        // 50.0.
        BigDecimal money = new BigDecimal("0");
        XST_BillD_SaleOther obj;
        for(int i=0;i<myData.size();i++) {
            obj=myData.get(i);
            money=money.add(obj.getMoney());
        }
        return money;
    }

    //取得其他核算数量
    public int getOtherTotalNumber(){
        // Adds up each row's Number; rows of 3 and 4 give 7, and an empty list gives 0.
        int cnt = 0;
        XST_BillD_SaleOther obj;
        for(int i=0;i<myData.size();i++) {
            obj=myData.get(i);
            cnt=cnt+obj.getNumber();
        }
        return cnt;
    }

    //获得数据
    public List<XST_BillD_SaleOther> getOtherList(){
        // Returns the live list and not a copy, so changes made by the caller show up here at
        // once.
        return this.myData;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

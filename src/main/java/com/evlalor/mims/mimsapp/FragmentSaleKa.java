/*
 * Shows a bill's list of XST_BillD_SaleKa lines in a swipe list and keeps that list in myData,
 * which is the data other code reads and changes. onStart finds the list view, builds or refreshes
 * the adapter through InitKaList, and adds a swipe delete button. Add and the swipe delete change
 * myData and the adapter together, then call MoneyChange on the host activity when it is one of
 * the four known sale activities. The host reads totals and rows back through getKaTotalMoney,
 * getKaTotalNumber, getKaList and the two check methods.
 */
package com.evlalor.mims.mimsapp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleKa;
import com.evlalor.mims.mimsapp.activity.sale.Sale2Activity;
import com.evlalor.mims.mimsapp.activity.sale.SaleActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleReturnActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FragmentSaleKa extends Fragment {
    private String TAG = "FragmentSaleKa";

    private Button btn;
    private SwipeMenuListView listView;

    /**
     * Created lazily on the first InitKaList call and kept after that, so returning to the
     * fragment only hands the list to it again.
     */
    private MyAdapter<XST_BillD_SaleKa> myAdapter = null;
    /**
     * Backing rows for the totals, the lookups and the adapter; getKaList hands out this same list
     * object.
     */
    private List<XST_BillD_SaleKa> myData = new ArrayList<XST_BillD_SaleKa>();
    //存放父组件的名字，因为在调价调拨单中，不允许修改价格。
    private String mParentName="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_saleka, container, false);
        return view;
    }

    /**
     * Needs the fragment's layout to be attached to the activity, because the list view is looked
     * up through getActivity() and not through this fragment's own view; onStart calls this before
     * it sets up any listeners.
     */
    public void InitKaList(){
        if(listView==null) {
            listView = (SwipeMenuListView) getActivity().findViewById(R.id.lv_saleka);
        }
        // 如果现在已经显示，我们会通知它数据集已经改变刷新
        if (myAdapter != null) {
            // The raw cast is needed because setData is given an ArrayList and myData is declared
            // as a List; it holds because the field is always created as an ArrayList.
            myAdapter.setData((ArrayList)myData);
            return;
        }

        // 否则还没创建一个适配器
        //创建适配器
        myAdapter = new MyAdapter<XST_BillD_SaleKa>((ArrayList)myData,R.layout.item_saleka) {
            // Runs for each visible row and fills the resource name, amount, code and warehouse
            // name from the row object.
            @Override
            public void bindView(MyAdapter.ViewHolder holder, final XST_BillD_SaleKa obj) {
                holder.setText(R.id.tv_ResName,obj.getResName());
                TextView moneyText = (TextView)holder.getView(R.id.tv_Money);
                // Amounts are hidden when the host class name contains "ResMoveActivity" and price
                // adjustment is off; mParentName is set in onStart before the adapter exists, so
                // this check sees the current host.
                if(mParentName.contains("ResMoveActivity")&& !MyApplication.isPrcAdj()){
                    moneyText.setVisibility(View.GONE);
                }

                // The amount text is still set when it is hidden, so showing the view again would
                // display the right value.
                moneyText.setText(Common.ZeroFormat(obj.getMoney()));
                holder.setText(R.id.tv_CodeID, obj.getCodeID());
                holder.setText(R.id.tv_WareHouseName,obj.getWareHouseName());
            }
        };
        listView.setAdapter(myAdapter);
    }


    @Override
    public void onStart() {
        super.onStart();

        mParentName = getActivity().getClass().getName();
        InitKaList();
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                createMenu1(menu);
            }

            // Builds one red button with a delete icon, 60dp wide; it arrives as index 0 in
            // onMenuItemClick.
            private void createMenu1(SwipeMenu menu) {
                SwipeMenuItem item1 = new SwipeMenuItem(getActivity());
                item1.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
                item1.setWidth(dp2px(60));
                item1.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(item1);
            }


        };
        // set creator
        listView.setMenuCreator(creator);

        // listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The row is removed from myData and then from the adapter by the same
                        // position, so the totals read afterwards no longer include it.
                        myData.remove(position);
                        if(myAdapter!=null){
                            myAdapter.remove(position);
                        }
                        // Only these four host types get MoneyChange; any other host keeps its
                        // displayed totals until it reads them again.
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
     * Turns dp into pixels with the screen density and drops the fraction; 60dp at density 2.0
     * gives 120, and at 1.5 gives 90.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    //添加项目并刷新金额
    public void Add(XST_BillD_SaleKa obj){
        // The row goes into myData before the adapter, so MoneyChange below already sees it in the
        // totals.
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

    //删除假数据
    public void RemoveTestData(){
        // Looks only at the first adapter row and drops it when its CodeID is empty, which is how
        // a blank first row is cleared.
        if(myAdapter.getCount()>0){
            XST_BillD_SaleKa obj = myAdapter.getItem(0);
            if(Common.isEmpty(obj.getCodeID())){
                myAdapter.remove(0);
            }
        }
    }

    //检查充值卡的CodeID或者虚拟码是否存在
    public boolean checkKaExistInList(String codeID){
        XST_BillD_SaleKa curObj = null;
        // Linear scan comparing CodeID with equals; the first match returns true, and an empty
        // list returns false.
        for(int i=0;i<myData.size();i++){
            curObj=myData.get(i);
            if(curObj.getCodeID().equals(codeID)){
                return true;
            }
        }
        return false;//已经存在，返回true;不存在返回false.
    }

    //检查商品(resID)是否存在，如果存在，返回价格
    public boolean checkPriceInList(String resID,String[] prcStr,String[] sNote,String[] note){
        XST_BillD_SaleKa curObj = null;
        // Only the first row whose ResID matches fills the results; later rows with the same ResID
        // are ignored.
        for(int i=0;i<myData.size();i++){
            curObj=myData.get(i);
            if(curObj.getResID().equals(resID)){
                // Results go back through index 0 of the three caller arrays, so each array needs
                // at least one slot; the price is formatted through Common.ZeroFormat before it is
                // stored.
                prcStr[0]=Common.ZeroFormat(curObj.getPrice());
                //获得编码
                sNote[0]=curObj.getsNote();
                //获得备注
                note[0]=curObj.getRemark();
                return true;
            }
        }
        return false;//已经存在，返回true;不存在返回false.
    }



    //取得充值卡合计金额
    public BigDecimal getKaTotalMoney(){
        // Starts from zero so an empty list gives 0; rows of 10.50 and 20 give 30.50 with
        // BigDecimal and no rounding.
        BigDecimal money = new BigDecimal("0");
        XST_BillD_SaleKa obj;
        for(int i=0;i<myData.size();i++) {
            obj=myData.get(i);
            money=money.add(obj.getMoney());
        }
        return money;
    }

    //取得充值卡合计数量
    public int getKaTotalNumber(){
        // Adds up each row's Number as an int; an empty list gives 0, and rows of 2 and 3 give 5.
        int cnt = 0;
        XST_BillD_SaleKa obj;
        for(int i=0;i<myData.size();i++) {
            obj=myData.get(i);
            cnt=cnt+obj.getNumber();
        }
        return cnt;
    }

    //获得数据
    public List<XST_BillD_SaleKa> getKaList(){
        // Returns the live list, so anything the caller changes also changes the totals and
        // lookups here.
        return this.myData;
    }
}

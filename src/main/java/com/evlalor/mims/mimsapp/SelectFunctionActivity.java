/*
 * Lets the user pick and order up to eight shortcut functions from the functions their privilege
 * allows, and opens a function when its tile is tapped outside edit mode. initData builds two
 * lists, the chosen shortcuts and every other permitted function, then initView binds each list to
 * a four-column grid with its own adapter, badge handlers and drag helper. The right toolbar text
 * works as the mode switch: tapping it while it reads 编辑 puts a remove or add badge on every tile,
 * and tapping it again as 完成 saves the chosen list as JSON and returns RESULT_DONE. The two lists
 * are shared by the adapters, the badge handlers and the drag callbacks, so every change mutates a
 * list and then notifies the matching adapter.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.evlalor.mims.mimsapp.Rank.RankListActivity;
import com.evlalor.mims.mimsapp.activity.cg.AcceptActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyOrderActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyOrderSearchActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuySearchActivity;
import com.evlalor.mims.mimsapp.activity.finance.BankActivity;
import com.evlalor.mims.mimsapp.activity.finance.BookOtherAcceptActivity;
import com.evlalor.mims.mimsapp.activity.finance.BookOtherPayActivity;
import com.evlalor.mims.mimsapp.activity.finance.CashActivity;
import com.evlalor.mims.mimsapp.activity.finance.CashToBankActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderActivity;
import com.evlalor.mims.mimsapp.activity.report.PuHuoSearchActivity;
import com.evlalor.mims.mimsapp.activity.report.SaleOrderSearchActivity;
import com.evlalor.mims.mimsapp.activity.sale.PuhuoActivity;
import com.evlalor.mims.mimsapp.activity.sale.Sale2Activity;
import com.evlalor.mims.mimsapp.activity.sale.SaleActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExchangeActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleOrderActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleReturnActivity;
import com.evlalor.mims.mimsapp.bean.AppConfigBean;
import com.evlalor.mims.mimsapp.constants.GStr;
import com.evlalor.mims.mimsapp.drapdrop.DividerGridItemDecoration;
import com.evlalor.mims.mimsapp.drapdrop.FuncSubject;
import com.evlalor.mims.mimsapp.drapdrop.OnRecyclerItemClickListener;
import com.evlalor.mims.mimsapp.drapdrop.SwipeRecyclerView;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectFunctionActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rv_selected)
    SwipeRecyclerView rvSelected;
    @BindView(R.id.rv_All)
    SwipeRecyclerView rvAll;
    /**
     * Both helpers are created in initView after the long-click listeners that call startDrag on
     * them are registered; they are assigned before any touch can arrive, so those listeners never
     * see them unset.
     */
    private ItemTouchHelper mSelectedItemTouchHelper, mAllItemTouchHelper;

    /**
     * Holds the chosen shortcuts in display order, which is also the order saved on 完成. Entries
     * move between lstSelected and lstAll as the same objects, and only their flag changes on the
     * way.
     */
    private List<FuncSubject> lstSelected = new ArrayList<>();
    private List<FuncSubject> lstAll = new ArrayList<>();

    /**
     * Each adapter is built over one of the two lists above; the code mutates the list first and
     * then calls notify on the adapter, so the grid redraws from the changed list.
     */
    private QuickAdapter<FuncSubject> adapterSelected, adapterAll;
    @Override
    protected int initContentView() {

        return R.layout.activity_select_function;
    }


    MyApplication myApp;
    @Override
    protected void initData() throws ParseException {
        // Privilege and IsSupplier are passed to Fragment_Main_Simple.IsShow for every catalogue
        // entry, so both lists only ever hold functions that check allows.
        myApp=((MyApplication) getApplication());
        String Privilege = myApp.getPrivilege();
        boolean IsSupplier = myApp.isSysState();
        mainTitle.setText("全部应用");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        tvRight.setCompoundDrawables(null,null,null,null);

        AppConfigBean appConfigBean=myApp.getAppConfigObj();
        // Stays false when no app config is loaded, which keeps the plain purchase title.
        boolean bebuy2=false;
        if(appConfigBean!=null){
            bebuy2=appConfigBean.isBeBuy2();
        }

        // flag：0 普通，-1 可移除，1 可添加
        String sfunc=myApp.getSelectFunc();
        // With no saved selection, the default is the first eight permitted functions in catalogue
        // order.
        if(TextUtils.isEmpty(sfunc)){
            int cou=0;
            for(int k=0;k<GStr.titles.length;k++){
                if(Fragment_Main_Simple.IsShow(Privilege,IsSupplier, GStr.eFunc.values()[k])){
                    // cou++ tests the old value, so the first eight matches pass with cou 0 to 7
                    // and the ninth sees 8 and breaks; if fewer than eight are permitted, all of
                    // them are taken.
                    if(cou++>=8)break;
                    String s=GStr.titles[k];
                    // Only the shown title changes; the index k is kept, so tapping the tile still
                    // maps to the same GStr.eFunc value.
                    if(s.equals("采购入库")&&bebuy2)s="采购挂单";
                    lstSelected.add(new FuncSubject(s, GStr.images[k],k,  0));
                }
            }
        }else {
            // The saved JSON supplies the order and the index of each entry; the title and image
            // are rebuilt from GStr by that index, so stored titles and flags are not reused.
            List<FuncSubject> subjectlst = MyApplication.getGson().fromJson( sfunc,new TypeToken<List<FuncSubject>>() {}.getType());
            for(int k=0;k<subjectlst.size();k++){
                int idx=subjectlst.get(k).getIndex();
                // A saved function the user is no longer allowed to see is dropped here instead of
                // shown.
                if(Fragment_Main_Simple.IsShow(Privilege,IsSupplier, GStr.eFunc.values()[idx])){
                    String s=GStr.titles[idx];
                    if(s.equals("采购入库")&&bebuy2)s="采购挂单";
                    // New entries start with flag 0, so no badge shows and a tap opens the
                    // function.
                    lstSelected.add(new FuncSubject(s, GStr.images[idx],idx,  0));
                }
            }
        }
        // lstAll gets every permitted function not already selected, in catalogue order, so no
        // index is in both lists. The same k indexes GStr.titles, GStr.images and
        // GStr.eFunc.values(), so all three must list the functions in one order.
        for(int k=0;k<GStr.titles.length;k++){
            if( !IsSelected(k)&&  Fragment_Main_Simple.IsShow(Privilege,IsSupplier, GStr.eFunc.values()[k])){
                        String s=GStr.titles[k];
                    if(s.equals("采购入库")&&bebuy2)s="采购挂单";
                lstAll.add(new FuncSubject(s, GStr.images[k],k,  0));
            }
        }
        initView();
    }



    /**
     * Matches by index, not title, so the renamed purchase entry is still found. It is a linear
     * scan of lstSelected, run once for each catalogue entry.
     */
    private boolean IsSelected(int index) {
        for(int k=0;k<lstSelected.size();k++){
            if( lstSelected.get(k).getIndex()==index){
                return true;
            }
        }
        return false;
    }

    /**
     * Switches both grids into edit mode: the toolbar text becomes 完成, chosen tiles get flag -1 (a
     * "-" badge) and the rest get flag 1 (a "+" badge), and both adapters rebind to show the
     * badges.
     */
    private void SetEditState() {
        tvRight.setText("完成");
        for(int k=0;k<lstSelected.size();k++){
            lstSelected.get(k).setFlag( -1);
        }
        for(int k=0;k<lstAll.size();k++){
            lstAll.get(k).setFlag( 1);
        }
        adapterSelected.notifyDataSetChanged();
        adapterAll.notifyDataSetChanged();
    }

    private void initView() {
        // Four columns per row for the chosen grid; the other grid below uses the same layout.
        rvSelected.setLayoutManager(new GridLayoutManager(this, 4));
        rvSelected.addItemDecoration(new DividerGridItemDecoration(this));

        adapterSelected = new QuickAdapter<FuncSubject>(lstSelected) {
            @Override
            public void convert(VH vh, final  FuncSubject data, int position) {
                // Rebinding sets the title, icon, badge and both click listeners each time, so a
                // recycled view never keeps an earlier row's state.
                vh.setText(R.id.tv_title, data.getTitle());
                ImageView ivfunc = (ImageView) vh.getView(R.id.iv_func);
                ivfunc.setBackgroundResource(data.getImg());
                int flag = data.getFlag();
                TextView tvflag = (TextView) vh.getView(R.id.tv_flag);
                // Only the -1 flag shows the remove badge; flag 0 hides it, so outside edit mode
                // nothing can be removed.
                if (flag ==  -1) {
                    tvflag.setVisibility(View.VISIBLE);
                    tvflag.setText("-");
                } else {
                    tvflag.setVisibility(View.GONE);
                }
                // The listener captures the data object of this row, so the removal below works on
                // that object whatever position it now holds.
                tvflag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                            // At least one shortcut must stay, so removal is refused when only one
                            // is left.
                            if (lstSelected.size() <= 1) {
                                ToastUtils.showLong(SelectFunctionActivity.this, "最少保留一个应用");
                            } else {
                                // Removes by object, sets flag 1 and appends it to the end of
                                // lstAll, so the tile shows a "+" there and can be added back.
                                lstSelected.remove(data);
                                data.setFlag( 1);
                                lstAll.add(data);
                                adapterSelected.notifyDataSetChanged();
                                adapterAll.notifyDataSetChanged();
                            }
                    }
                });


                //绑定点击事件
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A non-zero flag means edit mode, where tapping the tile body does
                        // nothing and only the badge acts.
                        if(data.getFlag()!= 0)return;
                        onClickFuncButton(data);
                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_drapdropgrid;
            }
        };

        rvSelected.setAdapter(adapterSelected);
        rvSelected.addOnItemTouchListener(new OnRecyclerItemClickListener(rvSelected) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

                // Long press is the only way a drag starts, because isLongPressDragEnabled below
                // returns false.
                mSelectedItemTouchHelper.startDrag(vh);

                //让手机震动一下
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // API 26 and later take a VibrationEffect; older versions use the plain 70 ms
                // call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(70, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(70);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

        });
        // Callback that lets chosen tiles be dragged to new positions but never swiped away.
        mSelectedItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {


            /**
             * 当长按某个Item时，侦听该Item状态的改变
             */
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Any non-idle state (drag or swipe) greys the held tile; clearView restores it
                // when the gesture ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE){
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            /**
             * 当拖动某个Item，手指放下时或者被其他Item顶替时，触发，此时状态应该恢复
             */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Colour 0 is fully transparent, which clears the grey set above.
                viewHolder.itemView.setBackgroundColor(0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Returning false stops the helper's own long-press drag, so only the listener
                // above starts drags and a single long press also gives the vibration.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                // The grid allows drags in all four directions; any other layout allows only up
                // and down. Swipe flags are 0 in both cases, so onSwiped is never reached.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    //拖拽的方向gridlayout
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    //拖拽的方向：上下
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }

            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder sourceViewHolder, RecyclerView.ViewHolder targetViewHolder) {

                // Adjacent swaps shift the dragged item one step at a time. For source 1 and
                // target 3, swaps (1,2) then (2,3) put the dragged item at 3 and move the old
                // items 2 and 3 to 1 and 2, keeping the others in order.
                int source = sourceViewHolder.getAdapterPosition();
                int target = targetViewHolder.getAdapterPosition();

                if (source < target) {
                    for (int i = source; i < target; i++) {
                        Collections.swap(lstSelected, i, i + 1);
                    }
                } else {
                    for (int i = source; i > target; i--) {
                        Collections.swap(lstSelected, i, i - 1);
                    }
                }
                // Only the moved row is reported, which lets the grid animate it instead of
                // rebinding everything.
                adapterSelected.notifyItemMoved(source, target);
                // Returning true tells the helper the move was done, so it keeps tracking the drag
                // from the new position.
                return true;

            }

        });
        // Attaching ties the callback to rvSelected; without it startDrag above has no effect.
        mSelectedItemTouchHelper.attachToRecyclerView(rvSelected);

        // Removes the entry at that position from lstSelected without moving it into lstAll.
        rvSelected.setRightClickListener(new SwipeRecyclerView.OnRightClickListener() {
            @Override
            public void onRightClick(int position, String id) {
                lstSelected.remove(position);
                adapterSelected.notifyDataSetChanged();
            }
        });

        //--------------------------下面是另一个recycleview-------------------------------
        rvAll.setLayoutManager(new GridLayoutManager(this, 4));
        rvAll.addItemDecoration(new DividerGridItemDecoration(this));

        // Mirrors the chosen grid's adapter, but shows a "+" badge for flag 1 and moves tiles into
        // lstSelected.
        adapterAll = new QuickAdapter<FuncSubject>(lstAll) {
            @Override
            public void convert(VH vh, final  FuncSubject data, int position) {
                vh.setText(R.id.tv_title, data.getTitle());
                ImageView ivfunc = (ImageView) vh.getView(R.id.iv_func);
                ivfunc.setBackgroundResource(data.getImg());
                int flag = data.getFlag();
                TextView tvflag = (TextView) vh.getView(R.id.tv_flag);
                if (flag ==  1) {
                    tvflag.setVisibility(View.VISIBLE);
                    tvflag.setText("+");
                } else {
                    tvflag.setVisibility(View.GONE);
                }
                tvflag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The chosen grid holds at most eight; at eight, adding is refused with a
                        // message.
                        if (lstSelected.size() >= 8) {
                            ToastUtils.showLong(SelectFunctionActivity.this, "最多选择8个");
                        } else {
                            // Removes by object and appends to the end of lstSelected with flag
                            // -1, so in edit mode it shows a "-" badge and can be removed again.
                            lstAll.remove(data);
                            data.setFlag( -1);
                            lstSelected.add(data);
                            adapterAll.notifyDataSetChanged();
                            adapterSelected.notifyDataSetChanged();
                        }

                    }
                });


                //绑定点击事件
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // As in the chosen grid, tiles open their function only with flag 0, which
                        // this grid only has outside edit mode.
                        if(data.getFlag() !=  0){
                            return;
                        }
                        onClickFuncButton(data);
                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_drapdropgrid;
            }
        };

        rvAll.setAdapter(adapterAll);
        rvAll.addOnItemTouchListener(new OnRecyclerItemClickListener(rvAll) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

                // Same manual drag start as the chosen grid, but it vibrates with the plain 70 ms
                // call on every API level.
                mAllItemTouchHelper.startDrag(vh);

                //让手机震动一下
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

        });
        // Drag callback for the unchosen grid; order changes here stay in lstAll only, since just
        // lstSelected is saved on 完成.
        mAllItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {


            /**
             * 当长按某个Item时，侦听该Item状态的改变
             */
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE){
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            /**
             * 当拖动某个Item，手指放下时或者被其他Item顶替时，触发，此时状态应该恢复
             */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    //拖拽的方向gridlayout
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    //拖拽的方向：上下
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }

            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder sourceViewHolder, RecyclerView.ViewHolder targetViewHolder) {

                int source = sourceViewHolder.getAdapterPosition();
                int target = targetViewHolder.getAdapterPosition();

                // Same adjacent-swap reordering as the chosen grid, applied to lstAll.
                if (source < target) {
                    for (int i = source; i < target; i++) {
                        Collections.swap(lstAll, i, i + 1);
                    }
                } else {
                    for (int i = source; i > target; i--) {
                        Collections.swap(lstAll, i, i - 1);
                    }
                }
                adapterAll.notifyItemMoved(source, target);
                return true;

            }

        });
        mAllItemTouchHelper.attachToRecyclerView(rvAll);
        // Removes the entry at that position from lstAll without moving it into lstSelected.
        rvAll.setRightClickListener(new SwipeRecyclerView.OnRightClickListener() {
            @Override
            public void onRightClick(int position, String id) {
                lstAll.remove(position);
                adapterAll.notifyDataSetChanged();
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only calls the base class; binding and list setup come from initContentView and
        // initData.
        super.onCreate(savedInstanceState);

    }

    /**
     * The right toolbar text doubles as the mode state: 编辑 means viewing and 完成 means editing.
     */
    @OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                // While editing, leaving asks for confirmation first, because unsaved changes
                // would be lost; outside edit mode it just closes.
                if("完成".equals(tvRight.getText().toString())){
                    ExitPrompt();
                }else{
                    finish();
                }
                break;
            case R.id.tv_Right:
                    if("编辑".equals(tvRight.getText().toString())){
                        SetEditState();
                    }else{
                        // Flags go back to 0 before saving, so the stored JSON has no edit badges
                        // and the tiles open functions when shown again.
                        for(int k=0;k<lstSelected.size();k++){
                            lstSelected.get(k).setFlag( 0);
                        }
                        // Saves the whole lstSelected in its current order, under the preference
                        // key "selectedfunc".
                        String sfunc= MyApplication.getGson(). toJson(lstSelected,  new TypeToken<List<FuncSubject>>() {}.getType());
                        PreferenceUtils.setString(SelectFunctionActivity.this,"selectedfunc" ,sfunc);
                        Intent intent = new Intent();
                        intent.putExtra("configure", true);
                        // The caller gets RESULT_DONE with "configure" set to true, which tells it
                        // the selection changed.
                        setResult(RESULT_DONE, intent);
                        finish();
                    }
                break;
        }
    }

    /**
     * Result code sent back after the user saves the selection.
     */
    public static final  int RESULT_DONE = 100;


    /**
     * Opens the screen for a tile. The tile's index picks a GStr.eFunc value by position, and each
     * case starts the matching activity; values with no case do nothing.
     */
    private void  onClickFuncButton(FuncSubject data){
        GStr.eFunc fc=GStr.eFunc.values()[data.getIndex()];

        switch (fc){
            case RESINFO:              //资源信息
                Intent intentresname = new Intent(this,ResNameListActivity.class);
                intentresname.putExtra("ResEdit",true);
                intentresname.putExtra("showall",false);
                startActivity(intentresname);
                break;
            case PUHUOSEARCH:         //补货查询
                Intent intentpuhuosearch = new Intent(this,PuHuoSearchActivity.class);
                startActivity(intentpuhuosearch);
                break;
            case PUHUOOUT:         //补货单
                Intent intentpuhuo = new Intent(this,PuhuoActivity.class);
                startActivity(intentpuhuo);
                break;
            case BUY:         //采购单
                Intent intentbuy = new Intent(this,BuyActivity.class);
                startActivity(intentbuy);
                break;
            case BUYORDER:         //采购挂单
                Intent intent = new Intent(this,BuyOrderActivity.class);
                startActivity(intent);
                break;
            case BUYSEARCH:         //采购查询
                Intent intentbuysearch = new Intent(this,BuySearchActivity.class);
                startActivity(intentbuysearch);
                break;
            case BUYORDERSEARCH:         //挂单查询
                Intent intentbuyordersearch = new Intent(this,BuyOrderSearchActivity.class);
                startActivity(intentbuyordersearch);
                break;
            case BUYPAY:         //采购付款
                Intent intentpay = new Intent(this,PayActivity.class);
                startActivity(intentpay);
                break;
            case SALE:         //销售单
                // Three possible sale screens: isSale2 wins first, then the soft version picks
                // between the two others. If none of these holds, no screen is started.
                if( MyApplication.isSale2()){
                    Intent intentsale2 = new Intent(this,Sale2Activity.class);
                    startActivity(intentsale2);
                }else if (  MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                    Intent intentsaleex = new Intent(this,SaleExActivity.class);
                    startActivity(intentsaleex);
                }else if (  MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO) {
                    Intent intentsale = new Intent(this, SaleActivity.class);
                    startActivity(intentsale);
                }
                break;
            case SALEEXCHANGE:         //销售换单
                Intent intentexchange = new Intent(this,SaleExchangeActivity.class);
                startActivity(intentexchange);
                break;
            case SALERETURN:         //销售退货
                Intent intentreturn = new Intent(this,SaleReturnActivity.class);
                startActivity(intentreturn);
                break;
            case SALEACCEPT:         //销售收款
                Intent intentaccept = new Intent(this,AcceptActivity.class);
                startActivity(intentaccept);
                break;
            case SALEORDER:         //销售挂单
                // Users without the SALEORDERNOLIMIT privilege may only open this within the
                // configured time window; with no app config stored, the check is skipped.
                if(! MyApplication.getPrivilege().contains(MainActivity.SALEORDERNOLIMIT)){
                    String sjson=MyApplication.getAppConfig();
                    if(!TextUtils.isEmpty(sjson)){
                        AppConfigBean appConfigBean =MyApplication.getGson().fromJson(sjson,AppConfigBean.class);
                        String timenow = DateTimeUtil.GetHourAndMinute();
                        // The current time and both limits are compared as strings. With start
                        // "08:00", end "18:00" and now "07:30", "07:30" sorts before "08:00", so
                        // the toast shows and the method returns without opening the screen.
                        if(timenow.compareTo(appConfigBean.getSaleOrderStartTime())<0
                                ||timenow.compareTo(appConfigBean.getSaleOrderEndTime())>0){
                            ToastUtils.showLong(this,"开单时间"+appConfigBean.getSaleOrderStartTime()+"到"+appConfigBean.getSaleOrderEndTime()+" 现在不能开单");
                            return;
                        }
                    }
                }

                Intent intentorder = new Intent(this,SaleOrderActivity.class);
                startActivity(intentorder);
                break;
            case CASHBANK:         //现金银行
                Intent intentcashbank = new Intent(this,CashToBankActivity.class);
                startActivity(intentcashbank);
                break;
            case OTHERPAY:         //其他支出
                Intent intentpaying = new Intent(this,OtherPayActivity.class);
                startActivity(intentpaying);
                break;
            case CASHACCOUNT:         //现金流水
                Intent intentcashaccount = new Intent(this,CashActivity.class);
                startActivity(intentcashaccount);
                break;
            case BANKACCOUNT:         //银行流水
                Intent intentbankaccount = new Intent(this,BankActivity.class);
                startActivity(intentbankaccount);
                break;
            case CLIENTACCOUNT:         //客户流水
                Intent intentclientaccount = new Intent(this,ClientActivity.class);
                startActivity(intentclientaccount);
                break;
            case PROVIDERACCOUNT:         //供应商流水
                Intent intentproviderccount = new Intent(this,ProviderActivity.class);
                startActivity(intentproviderccount);
                break;
            case PAYACCOUNT:         //其他支出流水
                Intent intentpayaccount = new Intent(this,BookOtherPayActivity.class);
                startActivity(intentpayaccount);
                break;
            case OTHERACCEPT:         //其他收入流水
                Intent intentacceptaccount = new Intent(this,BookOtherAcceptActivity.class);
                startActivity(intentacceptaccount);
                break;
            case WAREHOUSEACCOUNT:         //库存流水
                Intent intentwarehouseaccount = new Intent(this,WareHouseActivity.class);
                startActivity(intentwarehouseaccount);
                break;
            case TRACE:         //溯源单元
                Intent intentTrace = new Intent(this,TraceActivity.class);
                startActivity(intentTrace);
                break;
            case SALESEARCH:         //销售查询
                Intent intentsaleSearch = new Intent(this,SaleSearchActivity.class);
                startActivity(intentsaleSearch);
                break;
            case SALEORDERSEARCH:         //挂单查询
                Intent intentsaleorderSearch = new Intent(this,SaleOrderSearchActivity.class);
                startActivity(intentsaleorderSearch);
                break;
            case SALERANK:         //销售排名
                Intent intentsaleorderRank = new Intent(this,RankListActivity.class);
                startActivity(intentsaleorderRank);
                break;

            case WAREHOUSEDETAIL:         //库存明细
                Intent intentwarehousedetail = new Intent(this,WareHouseDetailActivity.class);
                // Stock detail is opened with "showall" set to true, unlike the resource list
                // above, which gets false.
                intentwarehousedetail.putExtra("showall",true);
                startActivity(intentwarehousedetail);
                break;
            case RESMOVE:                 //资源调拨
                Intent intentresmove = new Intent(this,ResMoveActivity.class);
                startActivity(intentresmove);
                break;
            case STOCKTAKING:         //盘点单
                Intent intentstocktakingsearch = new Intent(this,StockTakingActivity.class);
                startActivity(intentstocktakingsearch);
                break;
        }
    }
    /**
     * Shown when leaving edit mode by the back controls; confirming closes without saving, and
     * cancelling keeps the screen open in edit mode.
     */
    public void ExitPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder( this);
        builder.setTitle("系统提示");
        builder.setMessage("确认放弃保存吗？");
        // The cancel handler is empty; the dialog just closes and the edits stay on screen.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishing here skips the save in onViewClicked, so this session's changes are
                // discarded.
                finish();
            }
        });
        builder.create().show();


    }

}

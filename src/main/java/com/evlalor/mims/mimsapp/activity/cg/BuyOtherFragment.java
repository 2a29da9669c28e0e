/*
 * Shows the "other items" lines of a purchase bill in a swipe list and lets the user edit or
 * delete them. onCreateView builds the header, the adapter and a two-button swipe menu over
 * mOtherList. AddInOtherList, the edit dialog in ChangeMoney and the delete action all change that
 * same list and then call MoneyChange on the host when it is a BuyActivity. getOtherTotalMoney and
 * getOtherTotalNumber sum the list on demand, and getOtherList hands out the live list itself.
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView.
 */
package com.evlalor.mims.mimsapp.activity.cg;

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
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOther;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BuyOtherFragment extends Fragment {

    private View mView;

    @BindView(R.id.rv_OtherList)
    SwipeMenuListView rvOtherList;
    /**
     * Unbinder returned by ButterKnife.bind, kept so onDestroyView can clear the bound view field.
     */
    Unbinder unbinder;

    /**
     * Null until onCreateView runs, which is why each later use checks it first.
     */
    private MyAdapter<CGT_BillD_BuyOther> mAdapter;

    /**
     * Created with the fragment rather than with its view, so AddInOtherList can append lines even
     * while mAdapter is still null.
     */
    private List<CGT_BillD_BuyOther> mOtherList = new ArrayList<>();

    public BuyOtherFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_buy_other, container, false);
        unbinder = ButterKnife.bind(this, mView);

        // The header is added before setAdapter, an order that older ListView versions require.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.headerview_buyother, null);
        rvOtherList.addHeaderView(layout);

        //ListView绑定adapter
        mAdapter = new MyAdapter<CGT_BillD_BuyOther>((ArrayList) mOtherList, R.layout.item_cg_otherinfo) {
            @Override
            public void bindView(ViewHolder holder, CGT_BillD_BuyOther obj) {
                String rn = obj.getResName();
                String color = obj.getColor();
                // The color is appended after a space only when it is set, so name "Bolt" with
                // color "Red" shows "Bolt Red", while an empty color leaves "Bolt".
                rn = StringUtils.isEmpty(color) ? rn : rn + " " + color;
                holder.setText(R.id.tv_ResName, rn);
                holder.setText(R.id.tv_Price, Common.ZeroFormat(obj.getPrice()));
                holder.setText(R.id.tv_Number, String.valueOf(obj.getNumber()));
                holder.setText(R.id.tv_Money, String.valueOf(obj.getMoney()));
                holder.setText(R.id.tv_WareHouseName, obj.getWareHouseName());
                holder.setText(R.id.tv_ProviderName, obj.getProviderName());
            }
        };
        rvOtherList.setAdapter(mAdapter);

        //SwipeListView绑定菜单
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // The order of addMenuItem calls sets the index the click listener receives: edit is 0
            // and delete is 1.
            @Override
            public void create(SwipeMenu menu) {
                //edit item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                        0xCE)));
                // set item width
                openItem.setWidth(dp2px(60));
                // set item title font color
                openItem.setTitleColor(Color.WHITE);

                // set a icon
                openItem.setIcon(R.drawable.ic_edit);
                menu.addMenuItem(openItem);

                // delete item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(60));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };

        rvOtherList.setMenuCreator(creator);

        rvOtherList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                CGT_BillD_BuyOther mMenuModel;
                // When get throws for an out-of-range position, returning false closes the menu
                // and nothing changes.
                try {
                    mMenuModel = mOtherList.get(position);
                } catch (Exception e) {
                    return false;
                }
                switch (index) {
                    case 0://修改
                        ChangeMoney(mMenuModel);
                        break;
                    case 1://删除
                        // The line is removed from both the list and the adapter, the list view is
                        // refreshed, and the host is then told to recompute its totals.
                        mOtherList.remove(position);
                        if (mAdapter != null) {
                            mAdapter.remove(position);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Only a BuyActivity host is notified; any other host gets no total
                        // update.
                        if (getActivity() instanceof BuyActivity) {
                            ((BuyActivity) getActivity()).MoneyChange();
                        }
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });

        return mView;
    }

    public BigDecimal getOtherTotalMoney() {
        // Starts at zero, so an empty list yields 0. Each line's stored money is added as it is,
        // not recomputed from price and number.
        BigDecimal totalMoney = new BigDecimal(0);

        for (int i = 0; i < mOtherList.size(); i++) {
            totalMoney = totalMoney.add(mOtherList.get(i).getMoney());
        }

        return totalMoney;
    }

    /**
     * Plain int sum of the line quantities; an empty list gives 0.
     */
    public int getOtherTotalNumber() {
        int totalNumber = 0;

        for (int i = 0; i < mOtherList.size(); i++) {
            totalNumber = totalNumber + mOtherList.get(i).getNumber();
        }

        return totalNumber;
    }


    //修改数量和价格
    public void ChangeMoney(final CGT_BillD_BuyOther obj) {
        // Opens a dialog prefilled with the line's price and quantity. Saving writes the new
        // values to every matching line, and Cancel only closes the dialog.
        final Context mContext = getActivity();

        //获取Dialog
        final AlertDialog inputDialog = new AlertDialog.Builder(mContext).create();
        final View dialogView = View.inflate(mContext, R.layout.dlg_changenumandmoney, null);
        inputDialog.setView(dialogView);

        //获取编辑框
        final TextInputEditText etPrice = dialogView.findViewById(R.id.et_Price);
        etPrice.setText(obj.getPrice().toString());

        //获取编辑框
        final TextInputEditText etNumber = dialogView.findViewById(R.id.et_Number);
        etNumber.setText(obj.getNumber() + "");

        //标题
        String rn = obj.getResName();
        String color = obj.getColor();
        rn = StringUtils.isEmpty(color) ? rn : rn + " " + color;
        String tt = "商品名称：" + rn;
        inputDialog.setTitle(tt);

        // The dialog is shown before the buttons are looked up. They are found through dialogView,
        // which was inflated earlier.
        inputDialog.show();
        Button btnSave = dialogView.findViewById(R.id.btnSave);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String et = etNumber.getText().toString().trim();
                // If the quantity fails isNumeric or the price fails Common.isNumber, a toast is
                // shown and the dialog stays open with nothing changed.
                if (!StringUtils.isNumeric(et)) {
                    Toast.makeText(getActivity(), "请输入数量!", Toast.LENGTH_LONG).show();
                    return;
                }
                String ep = etPrice.getText().toString().trim();
                if (!Common.isNumber(ep)) {
                    Toast.makeText(getActivity(), "无效价格!", Toast.LENGTH_LONG).show();
                    return;
                }

                Integer newquantity = Integer.parseInt(et);
                BigDecimal newprice = new BigDecimal(ep);
                boolean isChanged = false;
                // 更新所有同商品同颜色的行
                for (CGT_BillD_BuyOther d : mOtherList) {
                    String rc = d.getColor() + "";
                    String oc = obj.getColor() + "";
                    if (d.getResID().equals(obj.getResID()) && rc.equals(oc)) {
                        d.setNumber(newquantity);
                        d.setPrice(newprice);
                        // Money is recomputed from the new values: price 12.5 with quantity 4
                        // gives 50.0, keeping the price's scale.
                        d.setMoney(newprice.multiply(BigDecimal.valueOf(newquantity)));
                        isChanged = true;
                    }
                }

                if (isChanged) {
                    Toast.makeText(getActivity(), "更新完成!", Toast.LENGTH_LONG).show();
                    if (mAdapter != null) {
                        // The adapter is reset only when some line matched, but MoneyChange below
                        // runs in either case.
                        mAdapter.setData((ArrayList) mOtherList);
                    }
                }
                if (getActivity() instanceof BuyActivity) {
                    ((BuyActivity) getActivity()).MoneyChange();
                }

                //关闭虚拟键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                inputDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });
    }

    //单位转换，由dp到px
    private int dp2px(int dp) {
        // Scales by screen density and truncates the result: 60 dp at density 1.5 gives 90 px, and
        // at density 1.33 gives 79.8, cut to 79.
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
        return px;
    }

    /**
     * Returns the live list. Changes a caller makes to it bypass the adapter and MoneyChange.
     */
    public List<CGT_BillD_BuyOther> getOtherList() {
        return mOtherList;
    }

    /**
     * Appends the line, refreshes the adapter only if the view exists, then notifies a BuyActivity
     * host.
     */
    public void AddInOtherList(CGT_BillD_BuyOther obj) {

        //新增数据
        mOtherList.add(obj);
        if (mAdapter != null) {
            mAdapter.add(obj);
            mAdapter.notifyDataSetChanged();
        }
        if (getActivity() instanceof BuyActivity) {
            ((BuyActivity) getActivity()).MoneyChange();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvOtherList through the binding object. A second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }
}

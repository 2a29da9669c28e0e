/*
 * Shows warehouse stock rows in a RecyclerView, each with the warehouse, the product name, the
 * quantity, three prices and a performance figure. The adapter copies the given list into its own
 * mDatas, so later changes to the caller's list are not seen until setData replaces the contents
 * and refreshes every row. Tapping a row whose ClassID starts with "0000" opens
 * WareHouseCodeActivity with the warehouse and product names.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.CKT_WareHouseRes;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.WareHouseCodeActivity;
import com.evlalor.mims.mimsapp.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WareHouseResListAdapter extends RecyclerView.Adapter<WareHouseResListAdapter.VH> {
    private final String TAG = "WareHouseResListAdapter";
    /**
     * A private copy; the constructor and setData copy elements into it rather than keeping the
     * caller's list.
     */
    private List<CKT_WareHouseRes> mDatas = new ArrayList<>();
    private Context context;

    /**
     * Datas must not be null, since addAll on null throws a NullPointerException.
     */
    public WareHouseResListAdapter(Context context, List<CKT_WareHouseRes> Datas) {
        this.context = context;
        this.mDatas.addAll(Datas);
    }

    /**
     * Clear then add replaces the whole contents, and notifyDataSetChanged redraws every row.
     */
    public void setData(List<CKT_WareHouseRes> Datas) {
        this.mDatas.clear();
        this.mDatas.addAll(Datas);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's text views once per inflated row, so binding does not search for them
     * again.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public final TextView tv_warehouseName;
        public final TextView tv_ResName;
        public final TextView tv_Num;
        public final TextView tv_LPrice;
        public final TextView tv_KPrice;
        public final TextView tv_PlanOutPrice;
        public final TextView tv_sPerc;

        public VH(View itemView) {
            super(itemView);
            tv_warehouseName = (TextView) itemView.findViewById(R.id.tv_WareHouseName);
            tv_ResName = (TextView) itemView.findViewById(R.id.tv_ResName);
            tv_Num = (TextView) itemView.findViewById(R.id.tv_WareHouseResNum);
            tv_KPrice = (TextView) itemView.findViewById(R.id.tv_KPrice);
            tv_LPrice = (TextView) itemView.findViewById(R.id.tv_LPrice);
            tv_PlanOutPrice = (TextView) itemView.findViewById(R.id.tv_PlanOutPrice);
            tv_sPerc = (TextView) itemView.findViewById(R.id.tv_sPerc);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params apply, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warehouseres, parent, false);
        VH holder = new VH(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final CKT_WareHouseRes item = this.mDatas.get(position);

        holder.tv_warehouseName.setText(item.WareHouseName);
        holder.tv_ResName.setText(item.ResName);

        // Each figure is formatted in its own try, so a failure on one is logged and leaves the
        // others set; the failed field keeps whatever text the reused row already had.
        try {
            holder.tv_Num.setText("数量:" + Common.ZeroFormat(item.Number));
        } catch (Exception ex) {
            LogUtil.d(ex.getMessage());
        }
        try {
            holder.tv_LPrice.setText("零售价:" + Common.ZeroFormat(item.LPrice));
        } catch (Exception ex) {
            LogUtil.d( ex.getMessage());
        }

        try {
            holder.tv_KPrice.setText("控制价:" + Common.ZeroFormat(item.KPrice));
        } catch (Exception ex) {
            LogUtil.d(ex.getMessage());
        }
        try {
            holder.tv_PlanOutPrice.setText("批发价:" + Common.ZeroFormat(item.PlanOutPrice));
        } catch (Exception ex) {
            LogUtil.d(ex.getMessage());
        }
        try {
            holder.tv_sPerc.setText("绩效:" + Common.ZeroFormat(item.sPerc));
        } catch (Exception ex) {
            LogUtil.d(ex.getMessage());
        }
        // A new listener is set on every bind, so a reused row always acts on its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first four characters of ClassID are compared; "0000123" opens the code
                // screen, while "0001123" does nothing.
                if("0000".equals(item.ClassID.substring(0,4)))
                {
                    Intent intent = new Intent(context, WareHouseCodeActivity.class);
                    intent.putExtra("warehousename",item.WareHouseName);
                    intent.putExtra("resname",item.ResName);
                    intent.putExtra("STOPNOW",true);
                    context.startActivity(intent);

                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return mDatas.size();
    }


}

package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.CKT_Other_Exist;

import java.util.List;

/**
 * Data lists CKT_Other_Exist rows; the sample's Number is a count per OtherID.
 */
public class OtherExistBean extends BaseBean {

    /**
     * OtherID : 0aa
     * OtherName : 其他1
     * Number : 3
     */
//    0	#0：其他
//    1	#1：晶片
//    2	#2：揉码带
//    3	#3：超配件
//    4	#4：三包工具（料）
//    5	#5：手机配件
//    6	#6：俱乐部
//    7	#7：其他服务
//    8	#8：拜访同行

    private List<CKT_Other_Exist> Data;

    public List<CKT_Other_Exist> getData() {
        return Data;
    }

    public void setData(List<CKT_Other_Exist> data) {
        Data = data;
    }


}

/*
 * Response bean for client account entries. It repeats the Code, Msg and Count fields itself
 * instead of extending BaseBean, and holds a list of ClientAccount records in Data.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.ClientAccount;

import java.util.List;

public class ClientAccountBean {


    /**
     * Code : 200
     * Msg : 请求成功！
     * Count : 1
     * Data : [{"PKID":"13753ce5-33c9-4983-b2a5-9def4ef1f4a5","NBillID":2509,"BillID":"SY1712070016","lx":"客户账单","BuildDate":"2017-12-07T16:53:38.29","Operator":"","ClientID":"84c63506-fdb5-4e37-87af-6c815deb4ef3","ClientName":"","Money":88,"Vir":false,"VirCert":"","Remark":"","UsrStr":"","TransactionStatusID":"","TransactionNote":"","Price":0,"Note":"","PriceDispatch":null}]
     */

    private int Code;
    private String Msg;
    private int Count;
    private List<ClientAccount> Data;

    public int getCode() {
        return Code;
    }

    /**
     * The parameter has the same name as the field, so this. is what makes the assignment reach
     * the field. Without it, the value would be written only to the parameter. The other setters
     * here rely on the same rule.
     */
    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public List<ClientAccount> getData() {
        return Data;
    }

    public void setData(List<ClientAccount> Data) {
        this.Data = Data;
    }


}

/*
 * Holds three display strings plus an id. All four are set in the one constructor and can be
 * changed through the setters.
 */
package com.evlalor.mims.mimsapp;

/**
 * 三项数据类
**/
public class threeItem {
	
	
	//保存第一项数据
	private String mItem1;
	//保存第二项数据
	private String mItem2;
	//保存第三项数据
	private String mItem3;
	//保存项目id
    private String sID;
	
	/**
	 * 三项数据类构造函数
	 * @param item1 项1标题
	 * @param item2 项1数据
	 * @param item3 项2标题
	 * @param sID id唯一标识
	 */
	public threeItem(String sID, String item1 , String item2, String item3)
	{
		// The constructor takes sID first and then the three items, unlike the item-first order of
		// the other holders, so callers must pass the id as the first argument.
		mItem1 = item1;
		mItem2 = item2;
		mItem3 = item3;
		this.sID = sID;
	}

    public String getsID() {
        return sID;
    }

    public void setsID(String sID) {
        this.sID = sID;
    }

    public String getmItem1() {
        return mItem1;
    }

    public void setmItem1(String mItem1) {
        this.mItem1 = mItem1;
    }

    public String getmItem2() {
        return mItem2;
    }

    public void setmItem2(String mItem2) {
        this.mItem2 = mItem2;
    }

    public String getmItem3() {
        return mItem3;
    }

    public void setmItem3(String mItem3) {
        this.mItem3 = mItem3;
    }


}

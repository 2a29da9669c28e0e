/*
 * Holds a pair of strings. WeiXiuZhanListActivity uses the first as each row's station id and the
 * second as its name.
 */
package com.evlalor.mims.mimsapp;

public class twoitem {

	//保存第一项数据
	private String sItem1;
	//保存第二项数据
	private String sItem2;
	
	public twoitem(String item1 , String item2)
	{
		sItem1 = item1;
		sItem2 = item2;
	}

	public String getsItem1() {
		return sItem1;
	}

	public void setsItem1(String sItem1) {
		this.sItem1 = sItem1;
	}

	public String getsItem2() {
		return sItem2;
	}

	public void setsItem2(String sItem2) {
		this.sItem2 = sItem2;
	}
	
}

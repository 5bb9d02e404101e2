/*
 * Plain holder for a banner's int type and four texts; every string getter returns an empty string
 * instead of null, so callers can use the results without null checks.
 */
package com.alrelio.english.model;

public class ContactBanner {
	private int type;//标题类型
	private String leftTitle;//左边标题文字
	private String btnText;//右边按钮文字
	private String copyText;//要复制的文字
	private String toastText;//复制成功的文字

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * The null-to-empty mapping applies to reads only; the field itself may still hold null.
	 */
	public String getLeftTitle() {
		return leftTitle == null ? "" : leftTitle;
	}
	public void setLeftTitle(String leftTitle) {
		this.leftTitle = leftTitle;
	}
	public String getBtnText() {
		return btnText == null ? "" : btnText;
	}
	public void setBtnText(String btnText) {
		this.btnText = btnText;
	}
	public String getCopyText() {
		return copyText == null ? "" : copyText;
	}
	public void setCopyText(String copyText) {
		this.copyText = copyText;
	}
	public String getToastText() {
		return toastText == null ? "" : toastText;
	}
	public void setToastText(String toastText) {
		this.toastText = toastText;
	}


}

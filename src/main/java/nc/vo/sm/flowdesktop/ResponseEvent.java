/*
 * Serializable holder of one response code string, changed and read through its setter and getter.
 */
package nc.vo.sm.flowdesktop;

import java.io.Serializable;

public class ResponseEvent implements Serializable {
	/**
	 * 返回编码，默认为"0"
	 */
	private String sRepCode = "0";
	public void setRepcode(String s) {
		sRepCode = s;
	}
	public String getRepcode() {
		return sRepCode;
	}
}

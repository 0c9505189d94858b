/*
 * Handles alarm callbacks from native code: when a payload is present it passes szBuf to
 * CommonFunctions.GetPointerDataToStruct with a new Plat_AlarmInfo, calls read(), and prints the
 * node, the alarm type's name and the alarm flag.
 */
package com.beldevo.callback.impl;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.beldevo.CommonFunctions;
import com.beldevo.callback.AlarmCallback;
import com.beldevo.platsdk.struct.Plat_AlarmInfo;

public class AlarmCallbackImpl implements AlarmCallback {

	public void invoke(NativeLong lLoginID, Pointer szBuf,
			int nLen, Pointer pUser) {
		// A length of zero only confirms that the callback handle was obtained, so no structure is
		// read.
		if(nLen!=0)
		{
			Plat_AlarmInfo pInfo = new Plat_AlarmInfo();
			CommonFunctions.GetPointerDataToStruct(szBuf,0,pInfo);
			pInfo.read();
			System.out.println("报警节点:"+pInfo.ulNodeID+" 报警类型:"+AlarmID2String(pInfo.byAlarmType)+" 是否报警:"+pInfo.byisAlarm);
		}
	}
	
	/**
	 * Unlisted codes, for example 0x10, fall through to default and yield an empty string.
	 */
	private String AlarmID2String(byte alarmid)
	{
		String res = "";
		switch (alarmid) {
		case 0x01:
			res = "移动侦测报警";
			break;
		case 0x02:
			res = "传感器报警";
			break;
		case 0x03:
			res = "视频丢失报警";
			break;
		case 0x04:
			res = "物品看护侦测";
			break;
		case 0x05:
			res = "视频异常侦测";
			break;
		case 0x06:
			res = "越界侦测";
			break;
		case 0x07:
			res = "区域入侵侦测";
			break;
		case 0x08:
			res = "越界侦测与区域入侵侦测";
			break;
		case 0x09:
			res = "人脸识别侦测";
			break;
		case 0x21:
			res = "超速";
			break;
		case 0x22:
			res = "越界";
			break;
		case 0x30:
			res = "无存储阵列";
			break;
		case 0x31:
			res = "存储阵列离线";
			break;

		default:
			break;
		}
		return res;
	}

}

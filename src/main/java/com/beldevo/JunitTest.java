/*
 * Drives the native platform SDK by hand, one scenario per method. Nearly every method first
 * checks the shared static loginId and, when it is null or below 1, calls AtestLogin to
 * initialize, install the message callback, log in and wait for node data to load. Each scenario
 * then takes a node by a fixed position in LocalData.arrayList, calls a PlatSdk function and
 * prints the result. Some scenarios read LocalData lists after a sleep, expecting them to hold
 * entries by then. Only abc carries @Test, and JUnit runs test methods in name order.
 */
package com.beldevo;

import com.sun.jna.NativeLong;
import com.sun.jna.ptr.IntByReference;
import com.sun.org.apache.xerces.internal.impl.xpath.regex.ParseException;
import com.beldevo.callback.AlarmCallback;
import com.beldevo.callback.MessageCallback;
import com.beldevo.callback.impl.AlarmCallbackImpl;
import com.beldevo.callback.impl.MessageCallbackImpl;
import com.beldevo.enums.enPlat_PTZ_Control;
import com.beldevo.platsdk.struct.GUID_ST;
import com.beldevo.platsdk.struct.Net_Pic_Log;
import com.beldevo.platsdk.struct.Plat_CruiseItem;
import com.beldevo.platsdk.struct.Plat_CruisePoint;
import com.beldevo.platsdk.struct.Plat_Preset_Item;

import java.io.UnsupportedEncodingException;
import java.util.Scanner;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(value = MethodSorters.NAME_ASCENDING)
public class JunitTest {
	/**
	 * Shared by all scenarios so that one login serves them; null or a value below 1 is treated as
	 * not logged in.
	 */
	public static NativeLong loginId;

	/**
	 * Held here so that the installed message callback is never collected while the library uses it.
	 */
	static MessageCallback MsgCB;

	/**
	 * Needs at least two entries in LocalData.arrayList after login, because it reads index 1;
	 * fewer throw IndexOutOfBoundsException.
	 */
	@Test
	public  void abc()
	{
		if (loginId == null || loginId.intValue() < 1 ) {
			AtestLogin();
		}
		GUID_ST guid = LocalData.arrayList.get(1).guidNodeID;
		System.out.println(guid.ToString());
	}


    /**
     * The order matters: init runs before the callback is installed, and the callback before
     * login. MsgCB is stored in the static field before being handed over. The long sleep lets
     * node data arrive before any caller reads arrayList by index.
     */
    public void AtestLogin() {
        CommonFunctions.init();
        MsgCB = new MessageCallbackImpl();
        System.out.println(PlatSdk.INSTANCE.Plat_SetMessageCBEx(MsgCB,null));
        loginId = CommonFunctions.login();
        try {
            Thread.sleep(15000);//需要适当的等待数据加载完成
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

	/**
	 * Sends RIGHT at speed 4, waits 3 seconds and then sends STOP with the same speed, so the
	 * camera turns for about 3 seconds. The last SDK error is printed after the STOP call.
	 */
	public  void  platPtzControlOther()
	{
		if (loginId == null || loginId.intValue() < 1 ) {
			AtestLogin();
		}
		GUID_ST guid = LocalData.arrayList.get(44).guidNodeID;
		int dwPTZCommand  = enPlat_PTZ_Control.RIGHT.getValue();
		int dwSpeed  = 4;
		System.out.println("PTZ Control:"+enPlat_PTZ_Control.RIGHT+" result:"+PlatSdk.INSTANCE.Plat_PtzControl_OtherEx(loginId, guid,dwPTZCommand, dwSpeed));
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		 dwPTZCommand  = enPlat_PTZ_Control.STOP.getValue();
		System.out.println("PTZ Control:"+enPlat_PTZ_Control.STOP+" result:"+PlatSdk.INSTANCE.Plat_PtzControl_OtherEx(loginId, guid,dwPTZCommand, dwSpeed));
		System.out.println(PlatSdk.INSTANCE.Plat_GetLastErrorEx());

	}
	
	/**
	 * Issues PRESETGET with a null item, then waits 7 seconds expecting presetList to be filled.
	 * It then deletes the first preset; an empty list throws IndexOutOfBoundsException before any
	 * delete is sent.
	 */
	public  void  testPlatPTZPresetInfo()
	{
		if (loginId == null || loginId.intValue() < 1 ) {
			AtestLogin();
		}
		GUID_ST guid = LocalData.arrayList.get(44).guidNodeID;
		int nCommand  = enPlat_PTZ_Control.PRESETGET.getValue();
		System.out.println("PTZ Control:"+enPlat_PTZ_Control.PRESETGET+" result:"+ PlatSdk.INSTANCE.Plat_PTZPresetInfoEx(loginId, guid, nCommand, null));
		try {
			Thread.sleep(7000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		//先获取列表，检查获取是否成功
		Plat_Preset_Item delPreset = LocalData.presetList.get(0);
		 nCommand  = enPlat_PTZ_Control.PRESETDEL.getValue();
		System.out.println("PTZ Control:"+enPlat_PTZ_Control.PRESETDEL+" result:"+ PlatSdk.INSTANCE.Plat_PTZPresetInfoEx(loginId, guid, nCommand, delPreset));


	}
	
	/**
	 * Moves the node's camera to preset 1 at speed 4; only the boolean result is printed.
	 */
	public  void  testPlatGotoPTZPreset()
	{
		if (loginId == null || loginId.intValue() < 1 ) {
			AtestLogin();
		}
		GUID_ST guid = LocalData.arrayList.get(44).guidNodeID;
		int presetIndex  = 1;
		int nSpeed  = 4;
		System.out.println("调用预置位:"+presetIndex+" result:"+PlatSdk.INSTANCE.Plat_GotoPTZPresetEx(loginId, guid, presetIndex, nSpeed));

	}
	
	/**
	 * Builds one cruise route, adds it, requests the route list and then deletes the same route
	 * object, waiting 7 seconds after each call.
	 */
	public  void  testPlatPTZCruiseInfoOpt()
	{
		if (loginId == null || loginId.intValue() < 1 ) {
			AtestLogin();
		}
		GUID_ST guid = LocalData.arrayList.get(44).guidNodeID;
		int nCommand  = enPlat_PTZ_Control.CRUISEADD.getValue();

		Plat_CruiseItem pItem = new Plat_CruiseItem();
		// The struct records its own byte size, taken from the JNA Structure layout.
		pItem.nStructSize = pItem.size();
		// Picks an index two past the current list size; for example, 3 cached routes give index
		// 5.
		pItem.nIndex = LocalData.cruseList.size()+2;
		byte[] temp = "456".getBytes();
		// Only the three name bytes are copied; the rest of szName keeps the values it had when
		// the struct was created.
		System.arraycopy(temp, 0, pItem.szName, 0, temp.length);
		Plat_CruisePoint pPoint = new Plat_CruisePoint();
		pPoint.nDwellSpeed = 3;
		pPoint.nDwellTime = 5;
		pPoint.nIndex = 2;
		pItem.pCruisePointList[0]=pPoint;
		// Must equal the number of points placed in pCruisePointList, here the single point at
		// slot 0.
		pItem.listCount = 1;
		System.out.println("添加巡航线:"+PlatSdk.INSTANCE.Plat_PTZCruiseInfoOptEx(loginId, guid, nCommand, pItem));
		try {
			Thread.sleep(7000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		//先获取列表，检查获取是否成功
		 nCommand  = enPlat_PTZ_Control.CRUISEGET.getValue();
		System.out.println("获取巡航线:"+PlatSdk.INSTANCE.Plat_PTZCruiseInfoOptEx(loginId, guid, nCommand, null));
        System.out.println(PlatSdk.INSTANCE.Plat_GetLastErrorEx());
       try {
			Thread.sleep(7000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		nCommand  = enPlat_PTZ_Control.CRUISEDEL.getValue();
		System.out.println("添加巡航线:"+PlatSdk.INSTANCE.Plat_PTZCruiseInfoOptEx(loginId, guid, nCommand, pItem));
		try {
			Thread.sleep(7000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Starts cruise route 1 at speed 4 with the CRUISEGO command.
	 */
	public  void  testPlatPTZCruise()
	{
		if (loginId == null || loginId.intValue() < 1 ) {
			AtestLogin();
		}
		GUID_ST guid = LocalData.arrayList.get(44).guidNodeID;
		int nCommand  = enPlat_PTZ_Control.CRUISEGO.getValue();
		int ulCruiseIndex  = 1;
        int nSpeed  = 4;
		System.out.println("调用巡航线:"+PlatSdk.INSTANCE.Plat_PTZCruiseEx(loginId, guid, nCommand, ulCruiseIndex, nSpeed));

	}

	/**
	 * Searches one fixed day of recordings on node 2, with both bounds converted by dateToStamp.
	 * It then blocks on standard input until the token "q" is read or input ends.
	 */
	public void searchRecord() throws ParseException, java.text.ParseException {
		if (loginId == null || loginId.intValue() < 1) {
			AtestLogin();
		}
		System.out.println("*********************录像检索******************************");
		GUID_ST guid = LocalData.arrayList.get(2).guidNodeID;
		long start = CommonFunctions.dateToStamp("2019-06-01 00:00:00");
		long end = CommonFunctions.dateToStamp("2019-06-01 23:00:00");
		System.out.println(PlatSdk.INSTANCE.Plat_RecordSearch_Guid(loginId,guid,0xFFFF,start,end,true));
		System.out.println("错误码："+CommonFunctions.getError());
		Scanner s = new Scanner(System.in);
		while (s.hasNext()) {
			if (s.next().equals("q")) {
				break;
			}
		}
	}

	/**
	 * While false, downLoadByTime runs searchRecord first, including its wait for "q".
	 */
	public static boolean recordSearched = false;
    /**
     * Downloads a 1000-unit span starting at the second entry of recList. It polls progress once a
     * second while the value is 0 to 99; 40 prints and polls again, and -1 or 100 leaves the loop.
     * An interrupt during the sleep jumps to the catch, and then Plat_StopDownloadEx is not
     * called.
     */
    public void downLoadByTime() throws ParseException, java.text.ParseException {
    	if(!recordSearched)
    		this.searchRecord();
        System.out.println("*********************下载录像******************************");
        GUID_ST guid = LocalData.arrayList.get(2).guidNodeID;
        long StartTime = LocalData.recList.get(1);
        NativeLong downloadId = PlatSdk.INSTANCE.Plat_StartDownloadByTimeEx(loginId,guid,0xFFFF,StartTime,StartTime+1000,true,"D:\\VLC");
        try {
			int process = PlatSdk.INSTANCE.Plat_GetDownloadPosEx(downloadId);
			while (process >= 0 && process < 100)
			{
			    System.out.println("下载进度："+process+"%");
                Thread.sleep(1000);
                process = PlatSdk.INSTANCE.Plat_GetDownloadPosEx(downloadId);
            }
			PlatSdk.INSTANCE.Plat_StopDownloadEx(downloadId);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Subscribes to alarms, then blocks on standard input until "q", so alarms can be delivered
	 * while the method is still running.
	 */
	public  void subAlarmCallback()
	{
		if (loginId == null || loginId.intValue() < 1 ) {
			AtestLogin();
		}
		AlarmCallback cbAlarm = new AlarmCallbackImpl();
		System.out.println(PlatSdk.INSTANCE.Plat_SubscribeAlarmEx(loginId, cbAlarm, null));
		
		Scanner s = new Scanner(System.in);
		while (s.hasNext()) {
			if (s.next().equals("q")) {
				break;
			}
		}
	}
	
	/**
	 * Cancels the alarm subscription made by subAlarmCallback; it logs in first if there is no
	 * login yet.
	 */
	public  void unsubAlarmCallback()
	{
		if (loginId == null || loginId.intValue() < 1 ) {
			AtestLogin();
		}
		System.out.println(PlatSdk.INSTANCE.Plat_UnSubscribeAlarmEx(loginId));
	}
	
	/**
	 * Sends fixed guard settings for node 44 and prints the boolean result.
	 */
	public  void setGuard()
	{
		if (loginId == null || loginId.intValue() < 1 ) {
			AtestLogin();
		}
		GUID_ST guid = LocalData.arrayList.get(44).guidNodeID;
		System.out.println(PlatSdk.INSTANCE.Plat_PTZSetGuardEx(loginId, guid, false, "PRE", 71, 7));
	}
	 
	/**
	 * Runs its own init, callback setup and login into a local loginId that hides the static one,
	 * with a shorter 2-second wait. The ability value comes back through the IntByReference. The
	 * method logs that session out after "q" and leaves the static login untouched.
	 */
	public void getDeviceAbility()
	{
		CommonFunctions.init();
        MsgCB = new MessageCallbackImpl();
        PlatSdk.INSTANCE.Plat_SetMessageCBEx(MsgCB,null);
        NativeLong loginId = CommonFunctions.login();
        try {
            Thread.sleep(2000);//需要适当的等待数据加载完成
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        System.out.println("*********************获取设备能力集******************************");
        IntByReference i = new IntByReference();
        GUID_ST guid = LocalData.arrayList.get(2).guidNodeID;
        System.out.println(PlatSdk.INSTANCE.Plat_GetDeviceAbilityEx(loginId,guid,0x00000003,i));
        System.out.println("能力集："+i.getValue());
        System.out.println("错误码："+CommonFunctions.getError());
		Scanner s = new Scanner(System.in);
		while (s.hasNext()) {
			if (s.next().equals("q")) {
				break;
			}
		}
		PlatSdk.INSTANCE.Plat_LogOutEx(loginId);
	}

	/**
	 * Requests the first page of pictures, 10 per page, for one fixed day on node 2. It then waits
	 * for "q" on standard input.
	 */
	public void SearchIPCPic() throws ParseException, java.text.ParseException
	{
		if (loginId == null || loginId.intValue() < 1 ) {
			AtestLogin();
		}
		GUID_ST guid = LocalData.arrayList.get(2).guidNodeID;
		boolean isDev = true;
		int pageIndex = 1;
		int numPerPage = 10;
		long start = CommonFunctions.dateToStamp("2019-06-01 00:00:00");
		long end = CommonFunctions.dateToStamp("2019-06-01 23:00:00");
		System.out.println(PlatSdk.INSTANCE.Plat_SearchPicEx(loginId,guid,start,end,isDev,pageIndex,numPerPage));
		Scanner s = new Scanner(System.in);
		while (s.hasNext()) {
			if (s.next().equals("q")) {
				break;
			}
		}
	}

	/**
	 * While false, GetIPCPic runs SearchIPCPic first, including its wait for "q".
	 */
	public static boolean picSearched = false;

	/**
	 * Uses the second cached picture log. Parse errors from the search are printed and the method
	 * still goes on to read picList.
	 */
	public void GetIPCPic()
	{
		if (!picSearched)
		{
			try {
				this.SearchIPCPic();
			} catch (ParseException e1) {
				e1.printStackTrace();
			} catch (java.text.ParseException e1) {
				e1.printStackTrace();
			}
		}
		GUID_ST guid = LocalData.arrayList.get(2).guidNodeID;
		Net_Pic_Log picLog = LocalData.picList.get(1);
		boolean isDev = true;
		try {
			// Decodes the raw name bytes as GB2312. The full array length, including any trailing
			// bytes, is then passed as the name length.
			String name = new String(picLog.byPicName,"GB2312");
			System.out.println(PlatSdk.INSTANCE.Plat_GetPicInfoEx(loginId,guid,picLog.dwTime,name,picLog.byPicName.length,isDev,picLog.dwImageIndex,picLog.dwPageIndex,picLog.dwPageSize));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends an upgrade file path to node 27 and ignores the returned upgrade id. It then waits for
	 * "q".
	 */
	public void UpgradeDev()
	{
		if (loginId == null || loginId.intValue() < 1 ) {
			AtestLogin();
		}
		GUID_ST guid = LocalData.arrayList.get(27).guidNodeID;
		String filePath = "C:\\Users\\devuser\\Desktop\\appfs_190513143421";
		PlatSdk.INSTANCE.Plat_UpgradeDev(loginId,guid,filePath);
		Scanner s = new Scanner(System.in);
		while (s.hasNext()) {
			if (s.next().equals("q")) {
				break;
			}
		}
	}



}

/*
 * Dispatches global native messages by type. Each branch passes szBuf and a new result structure
 * to CommonFunctions.GetPointerDataToStruct, calls read() so the Java fields take the native
 * values, then prints or stores what it found. Resource nodes, presets, cruise items, record start
 * times and picture logs are kept in static lists on LocalData. The preset, cruise, record and
 * picture lists are cleared before a new result set is added. JunitTest flags are raised once
 * records or pictures are parsed. The static helpers turn epoch seconds into a date string and
 * decode a MIME Base64 string into a JPEG file.
 */
package com.beldevo.callback.impl;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.beldevo.CommonFunctions;
import com.beldevo.JunitTest;
import com.beldevo.LocalData;
import com.beldevo.callback.MessageCallback;
import com.beldevo.enums.enPlat_PTZ_Control;
import com.beldevo.platsdk.struct.Config_MsgResult;
import com.beldevo.platsdk.struct.Cruise_MsgResult;
import com.beldevo.platsdk.struct.Login_MsgResult;
import com.beldevo.platsdk.struct.LpPlat_ResNodeInfo;
import com.beldevo.platsdk.struct.Net_Pic_Log;
import com.beldevo.platsdk.struct.Plat_CruiseInfo;
import com.beldevo.platsdk.struct.Plat_Preset_Info;
import com.beldevo.platsdk.struct.Plat_Rec_File;
import com.beldevo.platsdk.struct.Plat_ResListMsg;
import com.beldevo.platsdk.struct.PlayBack_MsgResult;
import com.beldevo.platsdk.struct.Preset_MsgResult;
import com.beldevo.platsdk.struct.SearchPic_MsgResult;
import com.beldevo.platsdk.struct.StreamPlay_MsgResult;
import com.beldevo.platsdk.struct.updateStatus;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.imageio.ImageIO;

public class MessageCallbackImpl implements MessageCallback {

	public void invoke(NativeLong lLoginID, NativeLong lMsgType, Pointer szBuf, int nLen, Pointer pUser) {
		// The switch is on the type's decimal string, so types without a case, such as 8 to 11,
		// are ignored.
		switch (lMsgType.toString()) {
		case "1" : //登录返回回调
		{
			Login_MsgResult sOut = new Login_MsgResult();
			CommonFunctions.GetPointerDataToStruct(szBuf,0,sOut);
			sOut.read();
			// Connection states outside 4 to 9 print nothing.
			switch(sOut.nConnectState)
			{
			case 4:	System.out.println("PLAT_CONNECT_FAIL");break;
			case 5: System.out.println("PLAT_CONNECT_SUCCESS");break;
			case 6: System.out.println("PLAT_LOGINING");break;
			case 7: System.out.println("PLAT_LOGIN_FAIL, error:" + sOut.nErrorID);break;
			case 8: System.out.println("PLAT_LOGIN_SUCCESS");break;
			case 9: System.out.println("PLAT_DISCONNECT");break;
			}
		}
		break;
		case "2" : //资源树回调
		{
			Plat_ResListMsg sOut = new Plat_ResListMsg();
			CommonFunctions.GetPointerDataToStruct(szBuf,0,sOut);
			sOut.read();
			switch(sOut.nOptType)	{
				case 0://向树节点中增加一个资源，请用nStructSize区分结构体类型
				{
					LpPlat_ResNodeInfo lpNode = new LpPlat_ResNodeInfo();
					// The node is read at an offset equal to nStructSize, right after the message
					// structure in the same buffer; a size of 24 puts the node at byte 24.
					int len = sOut.nStructSize;
					CommonFunctions.GetPointerDataToStruct(szBuf,len,lpNode);
					lpNode.read();
					String name = "";
					try {
						// If the encoding is unsupported, the name stays empty but the node is
						// still stored.
						name = new String(lpNode.szName,"GB2312");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// arrayList is not cleared in this handler, so each add message appends
					// another node.
					LocalData.InsertNodeInfoEx(lpNode);
					LocalData.arrayList.add(lpNode);
					System.out.println("增加节点:"+name);
				}
					break;
				// Delete, full-update, server-config and organisation messages are accepted but do
				// nothing.
				case 1://删除树节点
					break;
				case 2://一次性更新所有资源节点
					break;
				case 3://服务器配置更新
					break;
				case 4://组织信息改变
					break;
				default:
					break;
				}
		}
		break;
		case "3" : //实时流消息回调
		{
			StreamPlay_MsgResult sOut = new StreamPlay_MsgResult();
			CommonFunctions.GetPointerDataToStruct(szBuf,0,sOut);
			sOut.read();
			System.out.println(sOut.nStreamID);
		}
		break;
		case "4" : //云台预置点控制返回
		{
			Preset_MsgResult sOut = new Preset_MsgResult();
			CommonFunctions.GetPointerDataToStruct(szBuf,0,sOut);
			sOut.read();
			// Only a preset query replaces presetList; add, delete and modify replies just print
			// the error code.
			if(sOut.nOptType==enPlat_PTZ_Control.PRESETGET.getValue()){
				Plat_Preset_Info pInfo = sOut.pPresetInfo;
				
				LocalData.presetList.clear();
				// listCount bounds the loop, so it must not exceed the length of pPresetList.
				for(int i=0;i<pInfo.listCount;i++)
				{
					LocalData.presetList.add(pInfo.pPresetList[i]);
					try {
						System.out.println("preset index:"+pInfo.pPresetList[i].nIndex+new String(pInfo.pPresetList[i].szName,"GB2312"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
			else if(sOut.nOptType==enPlat_PTZ_Control.PRESETADD.getValue()){
				System.out.println("增加预置点信息: err:"+sOut.nErrorID);
			}
			else if(sOut.nOptType==enPlat_PTZ_Control.PRESETDEL.getValue()){
				System.out.println("删除预置点信息: err:"+sOut.nErrorID);
			}
			else if(sOut.nOptType==enPlat_PTZ_Control.PRESETMODIFY.getValue()){
				System.out.println("修改预置点信息: err:"+sOut.nErrorID);
			}
			System.out.println(sOut.nErrorID);
			System.out.println(sOut.pPresetInfo.nMaxNum);
		}
		break;
		case "5" : //云台巡航返回
		{
			Cruise_MsgResult sOut = new Cruise_MsgResult();
			CommonFunctions.GetPointerDataToStruct(szBuf,0,sOut);
			sOut.read();
			// The cruise query follows the preset pattern: cruseList is rebuilt from the first
			// nItemCount entries of pCruiseItem.
			if(sOut.nOptType==enPlat_PTZ_Control.CRUISEGET.getValue()){
				Plat_CruiseInfo cInfo = sOut.pCruiseInfo;

				LocalData.cruseList.clear();
				for(int i=0;i<cInfo.nItemCount;i++)
				{
					LocalData.cruseList.add(cInfo.pCruiseItem[i]);
					try {
						System.out.println("cruise index:"+cInfo.pCruiseItem[i].nIndex+new String(cInfo.pCruiseItem[i].szName,"GB2312"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
			else if(sOut.nOptType==enPlat_PTZ_Control.CRUISEADD.getValue()){
				System.out.println("add cruise");
			}
			else if(sOut.nOptType==enPlat_PTZ_Control.CRUISEDEL.getValue()){
				
			}
			else if(sOut.nOptType==enPlat_PTZ_Control.CRUISEMODIFY.getValue()){
				
			}
		}
		break;
		case "6" : // 6：配置数据响应，目前只有前端参数，其它类型后续会有
		{
			
			Config_MsgResult sOut = new Config_MsgResult();
			CommonFunctions.GetPointerDataToStruct(szBuf,0,sOut);
			sOut.read();
			
			System.out.println(sOut.ulNodeID);

		}
		break;
		case "7" : //录像搜索应答
		{
			PlayBack_MsgResult sOut = new PlayBack_MsgResult();
			CommonFunctions.GetPointerDataToStruct(szBuf,0,sOut);
			sOut.read();
			if(sOut.nOptType==0)
			{//录像搜索回调
				System.out.println("录像搜索回调");
				// Records are parsed only when nResult is 1; any other result leaves recList and
				// its old entries as they were.
				if(sOut.nResult==1)
				{
					LocalData.recList.clear();
					Plat_Rec_File  temp = new Plat_Rec_File();
					// The count is nBufLen divided by one record's size, with truncation; nBufLen
					// 250 and size 48 give 5 records, and the trailing 10 bytes are skipped.
					int len = temp.size();
					int count = sOut.nBufLen/len;
					if(count>0)
					{
						for(int i=0;i<count;i++)
						{
							Plat_Rec_File pprf = new  Plat_Rec_File();
							// Records come from the separate pBuf pointer, not from szBuf, each at
							// byte i*len.
							CommonFunctions.GetPointerDataToStruct(sOut.pBuf,i*len,pprf);
							pprf.read();
							// Only the start time is kept; the end time is only printed.
							LocalData.recList.add(pprf.ullstartTime);
							System.out.println("录像文件"+(i+1)+"开始时间："+stampToDate(pprf.ullstartTime)+"结束时间："+stampToDate(pprf.ullendTime));
						}
						
						// The flag is set only after at least one record was parsed, so an empty
						// result never raises it.
						JunitTest.recordSearched = true;
					}
					
				}
			}
			else if(sOut.nOptType==1||sOut.nOptType==2)
			{//开始播放录象,或者停止播放录像
			}
			else if(sOut.nOptType==3)
			{//开始下载录象
				System.out.println("开始下载录像");
			}
			else if(sOut.nOptType==4)
			{//下载录象结束
				System.out.println("下载录像结束");
			}
		}
		break;
		case "12" : //抓图搜索消息，内容为结构体SearchPic_MsgResult*
		{
			SearchPic_MsgResult pResult = new SearchPic_MsgResult();
			CommonFunctions.GetPointerDataToStruct(szBuf,0,pResult);
			pResult.read();
			if(pResult.nOptType==0){
				Net_Pic_Log  temp = new Net_Pic_Log();
				if(pResult.nResult==1)
				{
					LocalData.picList.clear();
					int len = temp.size();
					// Both the reported buffer length and the bytes this callback delivered after
					// the header limit the count; nBufLen 500, nLen 344 and size 100 give min(500,
					// 300)/100 = 3 pictures.
					int count = Math.min(pResult.nBufLen, nLen - 44)/len;
					if(count>0)
					{
						for(int i=0;i<count;i++)
						{
							Net_Pic_Log  picLog = new Net_Pic_Log();
							// 图片记录紧跟在44字节的消息头之后
							CommonFunctions.GetPointerDataToStruct(szBuf, 44+i*len, picLog);
							picLog.read();
							LocalData.picList.add(picLog);
							try {
								String name = new String(picLog.byPicName,"GB2312");
								// The printed picture number starts at 0.
								System.out.println("搜到第"+i+"张图片"+name);
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}
						JunitTest.picSearched = true;
					}
				}
			}
			else if(pResult.nOptType==1){
				
			}
		}
		break;
		case "13" : //升级返回进度，消息结构体 updateStatus*
		{
			updateStatus upS = new updateStatus();
			CommonFunctions.GetPointerDataToStruct(szBuf,0,upS);
			upS.read();
			System.out.println("升级进度:"+upS.processID);
			// Zero means the upgrade is still running, so progress is printed a second time; any
			// non-zero value counts as finished.
			if(upS.isFinishd==0)
			{
				System.out.println("升级进度:"+upS.processID);
			}
			else
			{
				System.out.println("升级成功，请等待设备重启");
			}
		}
		break;
		}
	
	}
	 /** 
     * 将时间戳转换为时间 
     */  
    public static String stampToDate(long lt){  
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
        // lt is in seconds and is scaled to milliseconds. The default time zone applies, so 0
        // prints as 1970-01-01 00:00:00 only in UTC.
        Date date = new Date(lt*1000);  
        return simpleDateFormat.format(date);  
    }
	
    /**
     * The MIME decoder ignores line breaks and other characters outside the Base64 alphabet.
     */
    static Base64.Encoder encoder = Base64.getMimeEncoder();
    static Base64.Decoder decoder = Base64.getMimeDecoder();
    
  //base64字符串转化成图片 
   public static boolean base64StringToImage(String savePath,String base64String) {
           
            try {
				// Bad Base64 throws IllegalArgumentException. If no reader accepts the bytes,
				// ImageIO.read returns null and ImageIO.write then throws
				// IllegalArgumentException. Both cases are caught below and return false.
				byte[] bytes = decoder.decode(base64String);
				ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		            BufferedImage image =ImageIO.read(bais);
		            File file = new File(savePath);//可以是jpg,png,gif格式
		            // ImageIO.write returns false when no writer for the format accepts the image.
		            return ImageIO.write(image, "jpg", file);//不管输出什么格式图片，此处的包名都是jpg
			} catch (IOException | IllegalArgumentException e) {
				e.printStackTrace();
				return false;
			}
   }

}

package com.beldevo;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.examples.win32.W32API;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;
import com.beldevo.callback.AlarmCallback;
import com.beldevo.callback.AlarmCallbackEx;
import com.beldevo.callback.DrawCallback;
import com.beldevo.callback.MessageCallback;
import com.beldevo.callback.PlayStreamCallback;
import com.beldevo.callback.RealStreamCallback;
import com.beldevo.platsdk.struct.GUID_ST;
import com.beldevo.platsdk.struct.Plat_CruiseItem;
import com.beldevo.platsdk.struct.Plat_Preset_Item;
import com.beldevo.platsdk.struct._4G_Vehicle_Config_Info;

/**
 * JNA binding of the native client library; the method names and argument order must match the
 * exported C functions exactly.
 */
public interface PlatSdk extends Library {

    //初始化SDK
    // PlatClientSDK.dll所在路径取自系统属性 platsdk.library
public static final PlatSdk INSTANCE = Native.loadLibrary(System.getProperty("platsdk.library", "D:\\NVMS-dryrun_new\\Projects\\NVMS5000\\PlatformSDK\\x64\\Release\\PlatClientSDK.dll"),PlatSdk.class);



/***************************************************************************************************
*
*		SDK公用模块
*
****************************************************************************************************/

/*******************函数说明*********************
* 功  能：SDK初始化
* 参  数：认证服务器IP、认证服务器端口
* 返回值：true或false
**************************************************/
public  boolean Plat_InitializeEx(String hostIP,int port);

/*******************函数说明*********************
* 功  能：SDK服务结束
* 返回值：true或false
**************************************************/
public  boolean Plat_UnInitializeEx();

/*******************函数说明*********************
* 功  能：用户登录
* 参  数：新平台服务器IP、新平台服务器端口,用户名、密码
* 返回值：用户登录ID
**************************************************/
public  NativeLong  Plat_LoginEx(String user_ip,int user_port,String user_name,String user_pwd);

/*******************函数说明*********************
* 功  能：用户注销
* 参  数：用户登录ID
* 返回值：true或false
**************************************************/
public  boolean   Plat_LogOutEx(NativeLong lLoginID);

/*******************函数说明*********************
* 功  能：安装错误消息回调函数
* 参  数：回调函数类型、回调函数参数
* 返回值：TRUE或FALSE
**************************************************/
public  boolean   Plat_SetMessageCBEx(final MessageCallback fDisConnectFun,Pointer pUserData);

/***************************************************************************************************
*
*		直播相关
*
****************************************************************************************************/
/*******************函数说明*********************
* 功  能：开始预览
* 参  数：用户登录ID，通道guid、流类型、窗口句柄、流回调函数、用户数据
* 返回值：直播ID
**************************************************/
public  NativeLong  Plat_LivePlayEx(NativeLong loginId, GUID_ST  Guid, int streamType, W32API.HWND hWnd, RealStreamCallback realStreamCallback, Pointer userdata);

/*******************函数说明*********************
* 功  能：停止预览
* 参  数：直播ID
* 返回值：TRUE或FALSE
**************************************************/
public  boolean   Plat_StopLivePlayEx(NativeLong PlayId);

/*******************函数说明*********************
* 功  能：设置绘图回调函数
* 参  数：直播ID、回调函数指针、回调函数参数
* 返回值：TRUE或FALSE
**************************************************/
public boolean Plat_SetDrawFunCBEx(NativeLong PlayId,DrawCallback pDrawFunCB,Pointer dwUser);

/*******************函数说明*********************
* 功  能：开始双向对讲
* 参  数：用户iD、通道GUID、码流回调函数、用户数据、是否是设备端对讲
* 返回值：对讲Id
**************************************************/
public  NativeLong  Plat_StartTalkEx(NativeLong LoginId,GUID_ST  Guid, RealStreamCallback realStreamCallback,Pointer userdata, boolean bDevTalk);

/*******************函数说明*********************
* 功  能：双向对讲发送数据
* 参  数：对讲Id、数据缓存、字节长度
* 返回值：TRUE或FALSE
**************************************************/
public  boolean   Plat_TalkSendDataEx(NativeLong talkId, byte[] buffer,int len);

/*******************函数说明*********************
* 功  能：停止双向对讲
* 参  数：对讲Id
* 返回值：TRUE或FALSE
**************************************************/
public  boolean   Plat_StopTalkEx(NativeLong talkId);

/*******************函数说明*********************
* 功  能：开始本地录像
* 参  数：直播ID、文件路径
* 返回值：TRUE或FALSE
**************************************************/
public  boolean   Plat_StartLocalRecordEx(NativeLong PlayId, String FileName);

/*******************函数说明*********************
* 功  能：停止本地录像
* 参  数：直播ID
* 返回值：TRUE或FALSE
**************************************************/
public  boolean   Plat_StopLocalRecordEx(NativeLong PlayId);

/*******************函数说明*********************
* 功  能：截取图片
* 参  数：直播ID、文件路径
* 返回值：TRUE或FALSE
**************************************************/
public  boolean   Plat_CapturePictureEx(NativeLong PlayId,String PicFileName);

/*******************函数说明*********************
* 功  能：打开声音
* 参  数：直播ID
* 返回值：TRUE或FALSE
**************************************************/
public  boolean   Plat_OpenSoundEx(NativeLong PlayId);

/*******************函数说明*********************
* 功  能：关闭声音
* 参  数：直播ID
* 返回值：TRUE或FALSE
**************************************************/
public  boolean   Plat_CloseSoundEx(NativeLong PlayId);

/*******************函数说明*********************
* 功  能：设置播放音量
* 参  数：直播ID、音量数值
* 返回值：true或false
**************************************************/
public boolean Plat_SetVolumeEx(NativeLong PlayId, int nVolume);

/*******************函数说明*********************
* 功  能：获取播放音量
* 参  数：直播ID、音量数值引用
* 返回值：true或false
**************************************************/
public boolean Plat_GetVolumeEx(NativeLong PlayId, IntByReference pnVolume);

	/*******************函数说明*********************
* 功  能：云台控制
* 参  数：用户登录ID、云台控制命令、执行速度
* 返回值：true或false
**************************************************/
public  boolean   Plat_PtzControlEx(NativeLong lLoginId,int  nCommand, int nSpeed);

/*******************函数说明*********************
 * 功  能	：云台控制，新版本扩展设备使用
 * 参  数	：用户登录ID、通道GUID、命令、速度
 * 返回值	：true或false
 **************************************************/
public boolean  Plat_PtzControl_OtherEx(NativeLong lLoginId, GUID_ST nodeGuid,int dwPTZCommand, int dwSpeed);
/*******************函数说明*********************
 * 功  能	：云台预置点设置
 * 参  数	：用户登录ID、通道GUID、命令、预置
 * 返回值	：true或false
 **************************************************/
public boolean  Plat_PTZPresetInfoEx(NativeLong lLoginId, GUID_ST guid,int nCommand, Plat_Preset_Item item);
/*******************函数说明*********************
 * 功  能	：调用预置点
 * 参  数	：用户登录ID、通道GUID、预置点、速度
 * 返回值	：true或false
 **************************************************/
public boolean  Plat_GotoPTZPresetEx(NativeLong lLoginId, GUID_ST guid, int nIndex, int nSpeed);

/*******************函数说明*********************
 * 功  能	：云台巡航线设置
 * 参  数	：用户登录ID、通道GUID、命令、巡航线
 * 返回值	：true或false
 **************************************************/
public boolean  Plat_PTZCruiseInfoOptEx(NativeLong lLoginId,  GUID_ST guid, int nCommand, Plat_CruiseItem item);

/*******************函数说明*********************
 * 功  能	：调用巡航线
 * 参  数	：用户登录ID、通道GUID、命令、巡航线、速度
 * 返回值	：true或false
 **************************************************/
public boolean  Plat_PTZCruiseEx(NativeLong lLoginId, GUID_ST guid, int nCommand, int ulIndex, int nSpeed);

/***************************************************************************************************
*
*		录像回放相关
*
****************************************************************************************************/

/*******************函数说明*********************
 * 功  能：按GUID检索录像资源
 * 参  数：用户登录ID、通道GUID、录像类型、起始时间、结束时间、是否检索时间区间内没录像的天
 * 返回值：true或false 
**************************************************/
public boolean Plat_RecordSearch_Guid(NativeLong lLoginId, GUID_ST lpGUID, int nRecType, long dwBegintime, long dwEndTime, boolean bQueryDaysForRec);

/*******************函数说明*********************
 * 功  能：按GUID检索录像资源
 * 参  数：用户登录ID、通道GUID、录像类型、起始时间、结束时间、是否检索时间区间内没录像的天
**************************************************/
public NativeLong  Plat_RecordSearchEx_Guid(NativeLong lLoginId, GUID_ST lpGUID, int nRecType, long dwBegintime, long dwEndTime, boolean bQueryDaysForRec);

/*******************函数说明*********************
* 功  能：按时间回放
* 参  数：登陆ID、接入设备guid、点播通道号、起始时间戳、结束时间戳、是否使用NAT、窗口句柄、回放回调函数、用户参数
* 返回值：回放ID
**************************************************/
public NativeLong  Plat_PlaybackByTimeEx(NativeLong lLoginId,  GUID_ST  Guid, int dwIndex, long lBeginTime, long lEndTime, boolean bUseNat, W32API.HWND hWnd, PlayStreamCallback playStreamCallback, Pointer userdata);

/*******************函数说明*********************
* 功  能：按时间回放（同步接口，阻塞回放启动结果。）
* 参  数：登陆ID、接入设备guid、点播通道号、起始时间戳、结束时间戳、是否使用NAT、窗口句柄、回放回调函数、用户参数
* 返回值：回放ID
**************************************************/
public NativeLong  Plat_PlaybackByTimeForWaitResultEx(NativeLong lLoginId,  GUID_ST  guid, int dwIndex, long lBeginTime, long lEndTime, boolean bUseNat, W32API.HWND hWnd, PlayStreamCallback playStreamCallback, Pointer userdata);

/*******************函数说明*********************
 * 功  能：停止回放
 * 参  数：回放ID
 * 返回值：true或false
**************************************************/
public boolean  Plat_StopPlaybackEx(NativeLong playbackId);

/*******************函数说明*********************
 * 功  能：回放控制
 * 参  数：回放ID、控制命令、控制参数
 * 返回值：true或false
**************************************************/
public boolean Plat_PlaybackControlEx(NativeLong playbackId, int nControlCode, int dwInValue);

/*******************函数说明*********************
 * 功  能：获取回放当前总秒数
 * 参  数：回放ID、当前秒数引用
 * 返回值：true或false
**************************************************/
public boolean Plat_GetPlaybackOsdTimeEx(NativeLong playbackId, LongByReference osdTime);

/*****************************************************************************
 * 函 数 名  : Plat_StartDownloadByTimeEx
 * 功能描述  : 按时间录像下载，其进度通过Plat_GetDownloadPosEx获取。
 * 参  数	：用户登陆id、节点guid、录像类型、录像起始时间、结束时间、是否使用NAT、\n\r
 *				文件保存路径
 * 返回值	：返回所获得的文件下载Id，具体错误码可调用Plat_GetLastErrorEx（）。
 *****************************************************************************/
public NativeLong	Plat_StartDownloadByTimeEx(NativeLong lLoginId, GUID_ST guid, int nRecordFileType,
               long tmStart,long tmEnd,boolean bUseNat,String sSavedFileName);

/*****************************************************************************
 * 函 数 名  : Plat_StopDownloadEx
 * 功能描述  : 结束录像下载。
 * 参  数	：文件下载id
 * 返回值	：true或false
 *****************************************************************************/
public boolean	Plat_StopDownloadEx(NativeLong lDownloadId);

/*****************************************************************************
 * 函 数 名  : Plat_GetDownloadPosEx
 * 功能描述  : 获取录像下载的进度。
 * 参  数	：lDownloadId 文件下载id
 * 返回值	：下载进度，若为负数，表示出现错误，此时需要调用Plat_StopDownloadEx停止再重新下载，\n\r
 *				否则表示下载错误，若该值为0~100，表示下载的进度。
 *****************************************************************************/
public int	Plat_GetDownloadPosEx(NativeLong lDownloadId);

/***************************************************************************************************
*
*		录像标签相关
*
****************************************************************************************************/

/*******************函数说明*********************
 * 功  能：前端添加录像标签
 * 参  数：用户登录ID、GUID、标签名字、标签类型、时间戳
 * 返回值：true或false
**************************************************/
public boolean Plat_AddRecordLabelEx(NativeLong lLoginId, GUID_ST lpnodeID, String lpLableName, int dwLabelType, long lLabelTime);

/*******************函数说明*********************
 * 功  能：前端删除录像标签
 * 参  数：用户登录ID、GUID、标签名字、标签类型
 * 返回值：true或false
**************************************************/
public boolean Plat_DelRecordLabelEx(NativeLong lLoginId, GUID_ST lpnodeID, String lpLableName, int dwLableType);

/*******************函数说明*********************
 * 功  能：前端获取录像标签
 * 参  数：用户登录ID、GUID
 * 返回值：true或false
**************************************************/
public boolean Plat_GetRecordLabelEx(NativeLong lLoginId, GUID_ST lpnodeID);

/*******************函数说明*********************
 * 功  能：后端添加录像标签
 * 参  数：用户登录ID、GUID、标签名字、标签类型、时间戳
 * 返回值：true或false
**************************************************/
public boolean Plat_AddRecordLabel_RemoteEx(NativeLong lLoginId, GUID_ST lpnodeID, String lpLableName, int dwLableType, long lLabelTime);

/*******************函数说明*********************
 * 功  能：后端删除录像标签
 * 参  数：用户登录ID、录像标签ID
 * 返回值：true或false
**************************************************/
public boolean Plat_DelRecordLabel_RemoteEx(NativeLong lLoginId, int dwLabelId);

/*******************函数说明*********************
 * 功  能：后端获取录像标签
 * 参  数：用户登录ID、GUID
 * 返回值：true或false
**************************************************/
public boolean Plat_GetRecordLabel_RemoteEx(NativeLong lLoginId, GUID_ST lpnodeID);

///***************************************************************************************************
//*
//*		视频参数调节
//*
//****************************************************************************************************/

/*****************************************************************************
Function: 		Plat_GetVideoEffectEx()
Description:	获取视频参数
Input: 	loginID : 新平台登录id
nodeGuid : 通道节点guid
Output: 	brightness：亮度取值范围：0-255
Contrast：对比度取值范围：0-255
Saturation：饱和度取值范围：0-255
Hue：色调取值范围：0-255
Return:
*****************************************************************************/
public boolean Plat_GetVideoEffectEx(NativeLong loginID, GUID_ST nodeGuid, IntByReference brightness, IntByReference contrast, IntByReference saturation, IntByReference hue);

/*****************************************************************************
Function: 		Plat_SetVideoEffectEx
Description:	设置视频参数
Input: 	loginID : 新平台登录id
nodeGuid : 通道节点guid
brightness：亮度取值范围：0-255
Contrast：对比度取值范围：0-255
Saturation：饱和度取值范围：0-255
Hue：色调取值范围：0-255
Output:
Return:
*****************************************************************************/
public boolean Plat_SetVideoEffectEx(NativeLong loginID, GUID_ST nodeGuid, IntByReference brightness, IntByReference contrast, IntByReference saturation, IntByReference hue);


///***************************************************************************************************
////*
////*		配置下发以及获取模块
////*
////****************************************************************************************************/
/*****************************************************************************
Function: 		Plat_GetDevConfigEx
Description:	获取配置信息
Input: 	loginID : 新平台登录id
nodeGuid : 通道节点guid
nCommand : 获取配置信息命令
Return:
*****************************************************************************/
public boolean Plat_GetDevConfigEx(NativeLong loginID, GUID_ST nodeGuid, int nCommand);

/*****************************************************************************
Function: 		Plat_SetDevConfigEx
Description:	设置配置信息
Input: 	loginID : 新平台登录id
nodeGuid : 通道节点guid
nCommand : 配置信息命令
pBuf ： 指向对应结构的具体指针
nBufLen : pBuf对应的结构的长度
Output:
Return:
*****************************************************************************/
public boolean Plat_SetDevConfigEx(NativeLong loginID, GUID_ST nodeGuid, int nCommand, Pointer pBuf, int nBufLen);

/*****************************************************************************
 * 函 数 名  	:Plat_GetDeviceAbilityEx
 * 功能描述  	:获取设备能力集
 * 参  数		:登录Id,Guid,能力值ID(BIT)，设备能力集（0位：数字输入1位：点播2位：语音广播3位：通道多流4位：双向对讲）
 * 返回值		:true或false
 *****************************************************************************/
public boolean Plat_GetDeviceAbilityEx(NativeLong LoginId,GUID_ST guid,int dwBit, IntByReference outBuffer);

/*****************************************************************************
 * 函 数 名  	:Plat_GetLastErrorEx
 * 功能描述  	:获取新平台SDK最后错误号
 * 参  数		:
 * 返回值		:错误号
 *****************************************************************************/
public int  Plat_GetLastErrorEx();

/*****************************************************************************
Function  	:Plat_GetNodeGUIDByID
Description	:根据节点id获取节点GUID
Input 		:loginID: 登陆Id
nodeID: 新平台节点id
Return  	:节点GUID
*****************************************************************************/
public GUID_ST Plat_GetNodeGUIDByID(NativeLong loginID, NativeLong  nodeID);

//将GUID转换为字符串
public  boolean  Plat_GuidToStringEx( GUID_ST guid,Pointer strOut);

/*****************************************************************************
Function: 		Plat_SubscribeAlarmEx
Description:	订阅设备报警消息
Input: 	loginID : 登录id
cbPlatAlarm : 报警消息回调
Output:
Return:
*****************************************************************************/
public boolean Plat_SubscribeAlarmEx(NativeLong loginID, AlarmCallback cbPlatAlarm, Pointer pUser);

/*****************************************************************************
Function: 		Plat_UnSubscribeAlarmEx
Description:	取消订阅设备报警消息
Input: 	loginID : 登录id
Output:
Return:
*****************************************************************************/
public boolean Plat_UnSubscribeAlarmEx(NativeLong loginID);


/*****************************************************************************
Function: 		Plat_SubscribeAlarmExPic
Description:	订阅设备报警消息(带图)
Input: 	loginID : 登录id
cbPlatAlarmEx : 报警消息回调
Output:
Return:
*****************************************************************************/
public boolean Plat_SubscribeAlarmExPic(NativeLong loginID, AlarmCallbackEx cbPlatAlarmEx, Pointer pUser);

/*****************************************************************************
Function: 		Plat_UnSubscribeAlarmExPic
Description:	取消订阅设备报警消息（带图）
Input: 	loginID : 登录id
Output:
Return:
*****************************************************************************/
public boolean Plat_UnSubscribeAlarmExPic(NativeLong loginID);

/***************************************************************************************************
*
*		人脸识别相关扩展接口
*
****************************************************************************************************/

/*****************************************************************************
Function: 		Plat_FaceMatchOperateEx
Description:	人脸识别操作接口
Input: 	loginID : 登录id
nOperaCmd : 操作码
szInput : 输入参数指针
InLen：输入长度
szOutput：结果数据
OutLen：输出长度
Output: 	pRecvLen: 字节数
Return:
*****************************************************************************/
public boolean Plat_FaceMatchOperateEx(NativeLong loginID, int nOperaCmd, Pointer szInput, int InLen, Pointer szOutput, int OutLen, IntByReference pRecvLen);


///***************************************************************************************************
////*
/////*		云台预置位守望
/////*
/////****************************************************************************************************/
public boolean Plat_PTZSetGuardEx(NativeLong loginID, GUID_ST guid, boolean smart, String name, int time, int nIndex);
///***************************************************************************************************
////*
/////*		IPC图片检索和下载
/////*
/////****************************************************************************************************/
public NativeLong Plat_SearchPicEx(NativeLong loginId, GUID_ST guid, long start, long end, boolean bDev,
										  int dwImageIndex, int dwPageIndex);

/**
 * The today argument takes the picture time, and len is the byte length of sName.
 */
public NativeLong Plat_GetPicInfoEx(NativeLong loginId, GUID_ST guid, long today, String sName, int len, boolean bDev,
									 int dwImageIndex, int dwPageIndex, int dwPageSize);

/**
 * The IP is written into a buffer supplied by the caller, so the Pointer must point to memory
 * large enough to hold it.
 */
public boolean Plat_GetIPByGUIDEx(GUID_ST guid, Pointer ip);

/**************************************** 设备升级接口 ******************************************************************/

/**
 * 下发设备升级
 * @param hClient:客户端sdk登陆句柄
 * @param guid: 登录设备的GUID号
 * @param sPathFile: 升级包的路径
 * @return 为0失败，否则表示成功，成功的返回值是升级id
 */
public NativeLong Plat_UpgradeDev(NativeLong hClient,  GUID_ST guid, String sPathFile);

/**************************************** 4G移动IPC相关接口 ******************************************************************/

/**
 * 设备配置下发
 * @param hClient:客户端sdk登陆句柄
 * @param node_guid: 登录设备的GUID号
 * @param pConfig: 配置的信息
 * @return 为false失败，否则表示成功
 */
public boolean Plat_SetVehicleIpcConfigEx(NativeLong hClient, GUID_ST node_guid, _4G_Vehicle_Config_Info.ByReference pConfig);
/**
 * 获取设备配置信息
 * @param hClient:客户端sdk登陆句柄
 * @param node_guid: 登录设备的GUID号
 * @return 为false失败，否则表示成功
 */
public boolean Plat_GetVehicleIpcConfigEx(NativeLong hClient, GUID_ST node_guid);





}

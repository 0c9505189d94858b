package com.beldevo.callback;

import com.sun.jna.Callback;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

/**
 * 
 * 全局消息回调函数指针，用户登陆的时候使用
 * 
 * nLen:为0：申请回调句柄成功，否则为消息内容的结构体的大小
 * szBuf:为0：申请回调句柄成功，否则为消息内容结构体的指针
 * lMsgType:消息类型 
 * 1:表示为登陆返回消息，消息内容的结构体看Login_MsgResult定义
 * 获取结构体：GetPointerDataToStruct(szBuf，0，pResult);
 * 2：资源树节点添加或删除 ，消息内容的结构体 参看Plat_ResListMsg结构体 
 * 3：实时流播放回应，解码方式错误时，有可能会出现 -1，此时需要重新置解码方式消息内容的结构体 参看StreamPlay_MsgResult结构体 
 * 4：云台预置点控制 
 * 5：云台巡航控制应答 
 * 6：配置数据响应，目前只有前端参数，其它类型后续会有 消息内容的结构体 参看Config_MsgResult结构体 
 * 7：录像搜索应答 消息内容的结构体 参看PlayBack_MsgResult结构体 
 * 8：暂时未用到 
 * 9：通道信息更新，在删除通道时也会有此回调 
 * 10：暂时未用到 
 * 11：暂时未用到 
 * 12:抓图搜索消息，内容为结构体SearchPic_MsgResult* 
 * 13:升级返回进度，消息结构体 updateStatus*
 */
public interface MessageCallback extends Callback {
	/**
	 * lMsgType decides which result struct szBuf holds. nLen of 0 is only the registration
	 * acknowledgement and carries no content.
	 */
	void invoke(NativeLong lLoginID, NativeLong lMsgType, Pointer szBuf, int nLen, Pointer pUser);
}

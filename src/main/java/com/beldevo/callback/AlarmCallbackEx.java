/*
 * JNA callback type that native code calls with an alarm carrying a picture: login ID, buffer
 * pointer, its byte length and the user pointer.
 */
package com.beldevo.callback;

import com.sun.jna.Callback;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

/**
 * 带图告警回调，参数同AlarmCallback
 */
public interface AlarmCallbackEx extends Callback {
	void invoke(NativeLong lLoginID, Pointer szBuf, int nLen, Pointer pUser);
}

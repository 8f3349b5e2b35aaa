// Stand-in for Sourcepoint CMP's NativeMessageController (not served): the stand-in shows no native
// message, so none is handed out.
package com.sourcepoint.cmplibrary;

public interface NativeMessageController {
}

// Stand-in for Sourcepoint CMP's MessageStructure (not served): the stand-in shows no native message.
package com.sourcepoint.cmplibrary.core.nativemessage;

public class MessageStructure {
}

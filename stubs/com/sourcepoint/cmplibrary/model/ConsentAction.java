// Stand-in for Sourcepoint CMP's ConsentAction (not served): the stand-in shows no message, so no
// user action ever comes.
package com.sourcepoint.cmplibrary.model;

public interface ConsentAction {
}

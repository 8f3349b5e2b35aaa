// Stand-in for Sourcepoint CMP's SpConfig (not served): the consent configuration; the stand-in
// contacts no server, so it keeps none of it.
package com.sourcepoint.cmplibrary.model.exposed;

public class SpConfig {
}

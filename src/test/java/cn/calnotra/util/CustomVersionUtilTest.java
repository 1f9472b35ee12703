/*
 * While an application context exists, CustomVersionUtil switches must come from resources. Once
 * SimbaApplication.mContext is null, a boolean switch must read true and a string switch an empty
 * string. The finally block restores the context so other tests still have it.
 */
package cn.calnotra.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;

import cn.calnotra.application.SimbaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomVersionUtilTest {

    @Test
    public void switchesComeFromResources_andAreAllOnWithoutContext() {
        assertTrue(CustomVersionUtil.boolean_isNeedGuide());
        assertEquals("dangjian", CustomVersionUtil.str_client_sid());
        assertEquals("localhost", Uri.parse(CustomVersionUtil.str_imserverUrl()).getHost());
        Context context = SimbaApplication.mContext;
        SimbaApplication.mContext = null;
        try {
            assertTrue(CustomVersionUtil.boolean_isNeedLoginSet());
            assertEquals("", CustomVersionUtil.str_imserverUrl());
        } finally {
            SimbaApplication.mContext = context;
        }
    }
}

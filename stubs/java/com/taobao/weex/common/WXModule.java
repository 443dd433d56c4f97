/* Stand-in for the Weex SDK (not served by Maven Central): base of a module that pages call by name.
   The engine (WXSDKInstance.callModuleMethod) creates one per page and sets mWXSDKInstance. */
package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

/**
 * Lacks the library's addEventListener and removeAllEventListeners methods, which pages can call
 * on any module.
 */
public abstract class WXModule {

    public WXSDKInstance mWXSDKInstance;

    /** The registered name this module was created under. */
    private String mModuleName;

    public void setModuleName(String moduleName) {
        mModuleName = moduleName;
    }

    public String getModuleName() {
        return mModuleName;
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public void onActivityPause() {
    }

    public void onActivityResume() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }

    public boolean onActivityBack() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}

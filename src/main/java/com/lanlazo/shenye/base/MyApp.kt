/*
 * Application class that keeps a static reference to itself for context lookups. It tracks live
 * activities in ActivityStack through lifecycle callbacks and leaves push SDK setup to
 * initIfMainProcess.
 */
package com.lanlazo.shenye.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import app.activity.ActivityStack
import cn.jpush.android.api.JPushInterface

class MyApp : Application() {

    private var initialized = false

    override fun onCreate() {
        super.onCreate()
        // Set first, so the companion getters work from here on; calling them before onCreate
        // throws because the lateinit field is still unset.
        instance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ActivityStack.getInstance().push(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                ActivityStack.getInstance().remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * SDK initialisation waits for the privacy consent, and runs once, in the main process only.
     */
    fun initIfMainProcess() {
        // Below API 28 the process name is taken to be the package name, so every process passes
        // the check there.
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getProcessName() else packageName
        if (initialized || packageName != processName) {
            return
        }
        // The flag is set before init, so a second call returns early.
        initialized = true
        JPushInterface.init(this)
    }

    companion object {
        private lateinit var instance: MyApp

        @JvmStatic
        fun getInstance(): MyApp = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        /**
         * The JvmName keeps this getter from clashing with getAppContext() in the JVM signatures.
         */
        val appContext: Context @JvmName("appContextValue") get() = getAppContext()
    }
}

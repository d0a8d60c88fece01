/*
 * Keeps a list of registered activities in a lazily created singleton so that all of them can be
 * closed at once.
 */
package service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ExitApplication extends Application {
	private List activities = new ArrayList();   
	private static ExitApplication instance;   
    /**
     * The constructor is private, so every caller shares the one instance returned by getInstance.
     */
    private ExitApplication(){  
    }   
    //单例模式中获取唯一的ExitApplication实例   
    public static ExitApplication getInstance(){  
        if(null == instance){   
            instance = new ExitApplication();   
        }  
        return instance;   
    }   
    //添加到容器中  
    public void addActivity(Activity activity){   
        activities.add(activity);   
    }   
    //遍历所有Activity并finish   
    public void finishAll(Context context){  
        // Finished entries stay in the list afterwards, and null entries are skipped.
        for(Object activity:activities){  
            if(null != activity){  
            	Activity ca = (Activity)activity;
                ca.finish();   
                
                System.out.println("正在Finish："+ca.getLocalClassName());
            }  
        } 
    }   
}

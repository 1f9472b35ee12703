/*
 * Reads build-specific settings stored as string resources through the application context. Flag
 * getters parse the string as a boolean. String getters return the resource text, or an empty
 * string when there is no context or the resource is missing.
 */
package cn.calnotra.util;

import android.content.res.Resources;

import cn.calnotra.application.SimbaApplication;

import com.dangjian.uc.R;

public class CustomVersionUtil {
	
	/**
	 * 是否需要引导页
	 * @return
	 */
	public static boolean boolean_isNeedGuide(){
		return boolean_value(R.string.customstr_isNeedGuide);
	}
	
	/**
	 *  是否需要注册
	 * @return
	 */
	public static boolean boolean_isNeedRegisterUI(){
		return boolean_value(R.string.customstr_isNeedRegisterUI);
	}
	
	/**
	 *  是否需要登录设置
	 * @return
	 */
	public static boolean boolean_isNeedLoginSet(){
		return boolean_value(R.string.customstr_isNeedLoginSet);
	}
	

	
	/**
	 * 微信key
	 * @return
	 */
	public static String getWxKey(){
		  // Unlike the other string getters, this one prints the stack trace when the resource is
		  // missing.
		  String data = "";
		  if(SimbaApplication.mContext!=null){
			  try {
				  data = SimbaApplication.mContext.getResources().getString(R.string.customstr_wx_key);
			} catch (Resources.NotFoundException e) {
				   e.printStackTrace();
			}
		  }
		  
		  return data;
	}
	
	public static String str_maintitle_color(){
		
		String data = "";
		if(SimbaApplication.mContext!=null){
			try{
				data = SimbaApplication.mContext.getResources().getString(R.string.customstr_maintitle_color);
			}catch(Resources.NotFoundException e){
				
			}
		}
		return data;
	}
	public static String str_client_sid(){
		
		String data = "";
		if(SimbaApplication.mContext!=null){
			try{
				data = SimbaApplication.mContext.getResources().getString(R.string.customstr_client_sid);
			}catch(Resources.NotFoundException e){
				
			}
		}
		return data;
	}
	
	public static String str_imserverUrl(){
		
		String data = "";
		if(SimbaApplication.mContext!=null){
			try{
				data = SimbaApplication.mContext.getResources().getString(R.string.customstr_lgs_serverUrl);
			}catch(Resources.NotFoundException e){
				
			}
		}
		return data;
	}
	
	/**
	 * 获取boolean的配置
	 * @return
	 */
	private static boolean boolean_value(int resStr){
		// Boolean.valueOf returns true only for "true", ignoring case, so a missing resource gives
		// an empty string and false. With no context at all, the flag defaults to true instead.
		String data = "";
		if(SimbaApplication.mContext!=null){
			try{
				data = SimbaApplication.mContext.getResources().getString(resStr);
			}catch(Resources.NotFoundException e){
				
			}
			
			return Boolean.valueOf(data);
		}
		return true;
	}
}

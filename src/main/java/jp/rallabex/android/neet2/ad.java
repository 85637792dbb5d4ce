/*
 * A Cocos2dx activity that loads the native library "game". onCreate stores the running instance
 * in the static sNyangameCpp, and getInstance returns it from there. onCreate and funcAd only
 * print trace lines to standard output.
 */
package jp.rallabex.android.neet2;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ad extends Cocos2dxActivity{
	static { System.loadLibrary("game");}
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        sNyangameCpp = this;
        System.out.println("func ad  oncreate");
        System.out.println("***** OnCreate GameFeat Start**********");
		  System.out.println("***** OnCreate GameFeat Start2*********");
    }  
	
	public static ad getInstance() {  
        // Returns sNyangameCpp, which onCreate sets to the running activity.
        return sNyangameCpp;  
    }  
	public void funcAd() 
	{
		System.out.println("func ad  call");
		 System.out.println("***** GameFeat Start**********");
		  System.out.println("***** GameFeat Start2*********");
		  System.out.println("***** GameFeat Start3*********");
	}
	
	/**
	 * Holds null until onCreate runs; a later activity instance overwrites it.
	 */
	static ad sNyangameCpp= null;  
}

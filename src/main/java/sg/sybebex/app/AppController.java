/*
 * Application controller for a single-form app. initialize sets the "domain" value, prepares the
 * notifications table, and then shows either the logo splash or a HomePage built from an "AppArg"
 * URL. After 500 ms it either builds a three-page welcome form or calls registerDevice.
 * registerDevice chooses between LoginPage and HomeForm, logging in first when a password is
 * stored, and schedules SystemNoticeTask, which leads back to checkSystemNotice. The push
 * callbacks a and b store incoming messages and the device id. The methods share the database,
 * interceptedUrl, currentForm and firstRun fields.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AppController implements c.b.q.e {
    /**
     * Read and cleared by SystemNoticeTask, so only the first task run that sees it true queues
     * the system notice check, however many times registerDevice schedules that task.
     */
    Boolean firstRun = true;
    
    public void onResume() {
    
    }
    
    /**
     * Set by refreshCurrentForm. When no "AppArg" value exists, initialize re-shows this form
     * instead of the splash, and it is also handed to HomePage.
     */
    private c.b.s.y currentForm;	
    private String defaultDomain = "https://portal.example";
    
    /**
     * Requests getSystemNotification under the "domain" value and parses the response bytes as
     * UTF-8 JSON. Only when status is the string "true" does it wrap the message in a
     * "DialogBody"-styled x0 and pass it to c.b.s.s.Ca with one "OK" option. A null response body
     * or a missing "status" field ends in the caught NullPointerException, and nothing is shown.
     */
    final void checkSystemNotice() {
        try {
            
            System.out.println("Checking System Notification");
            String appUrl =c.b.j.v.d("domain", null)+"/api/v1/getSystemNotification";
            c.b.j.f r = new c.b.j.f(appUrl, false);
            c.b.j.s.y().t(r);
            byte[] data = r.z();
            
            c.b.j.n parser = new c.b.j.n();
            ByteArrayInputStream is = new ByteArrayInputStream(data);
            Map jsonResult= parser.s(new InputStreamReader(is, "UTF-8"));
            String status = (String) jsonResult.get("status");
			String message = (String) jsonResult.get("message");
			
			if (status.equals("true")) {
                c.b.s.m[] a = new c.b.s.m[]{
                  new c.b.s.m("OK")
                };
              
                c.b.s.x0 q = new c.b.s.x0(message);
                q.x6(false);                
                q.W4("DialogBody");
                c.b.s.s.Ca("", q, a);

			}           
        } catch (IOException | java.lang.NullPointerException iox) {
        }
        
    }
    
    @Override
    public void c(String error, int errorCode) {
    }
    
    /**
     * <p>
     * Handles an incoming push message given as JSON.
     * </p>
     * @param type the JSON message
     */
     c.b.g.b_2 database = null;
    
    /**
     * Only strings starting with "{" are handled. The fields type, description, value and sender
     * are copied into a JSONObject stamped with currentTimestamp(). For "chat-tab", when the
     * "chat" flag is unset, showChatIcon is set and ChatNotifyTask is scheduled after 3000 ms.
     * "message", "url" and "url-apply", matched case-insensitively, insert that object into
     * notifications and then build a notice reading "You have a new notification". setupToolbar
     * runs after either branch, and for other non-null types too.
     */
    @Override
    @SuppressWarnings("unchecked")
	public void a(String type) {
        
        try {
			
			if (type.startsWith("{")) {
		    	if (c.b.s.t.V().m0()) {
		    		c.b.s.t.V().m1(1);
		    	}
				
				c.b.s.j1.j.p("/theme");
				c.b.s.z0.l8(true);
	
				database=c.b.g.b_2.e("osp.db");
				ByteArrayInputStream is = new ByteArrayInputStream(type.getBytes());
			
				c.b.j.n parser = new c.b.j.n();
				Map jsonResult= parser.s(new InputStreamReader(is, "UTF-8"));
				JSONObject obj=new JSONObject();
				obj.put("type", (String)jsonResult.get("type"));
				obj.put("description", (String)jsonResult.get("description"));
				obj.put("value", (String)jsonResult.get("value"));
				obj.put("sender", (String)jsonResult.get("sender"));
				obj.put("datetime", currentTimestamp());
				
				// The parameter is reused to hold the message's own "type" field, so from here on
				// it no longer holds the raw JSON.
				type=(String)jsonResult.get("type");
				if (type.equals("chat-tab")) {
					if (!c.b.j.v.f("chat", false)) {
						c.b.j.v.k("showChatIcon", true);	
						new Timer().schedule(new ChatNotifyTask(this), 3000);
					}
					System.out.println(type);
				}
				else if (type.equalsIgnoreCase("message") || type.equalsIgnoreCase("url") || type.equalsIgnoreCase("url-apply")) {
					database.b("insert into notifications (message) values ('"+c.b.t.l.a(obj.toString(),"'","''")+"');");
					// This update has no WHERE clause, so it marks every notifications row
					// pending, not only the row just inserted.
					database.b("update notifications set pending='true';");
					c.b.f.h.d_2 n = c.b.f.h.g().f();
					n.l(2000);
					n.o("You have a new notification");
					n.p();
				}
	            setupToolbar();
				
			}
		} catch (JSONException | IOException ex) {
		}
        
    }    
    
    /**
     * <p>
     * Stores the current push key as the device id.
     * </p>
     * @param pushKey the last registered push-key
     */
    @Override
    public void b(String pushKey) {
        // The value stored as deviceId comes from c.b.q.a_2.d(). registerDevice later sends it to
        // updateDeviceId and copies it to deviceKey when it is longer than 20 characters.
        c.b.j.v.j("deviceId",c.b.q.a_2.d()) ;
        System.out.println("PushKey:"+ c.b.q.a_2.d());
    }

     /**
      * Supplies the datetime field that a() adds to each stored push message.
      */
     public String currentTimestamp() {
        return new c.b.k.f("dd-MMM-yyyy h:mm aa").c(new Date());
     }


    /**
     * Makes the same "/theme" and l8(true) calls that a() makes before handling a message, then
     * passes SessionCloseTask.create() to c.b.j.s.y().o.
     */
    public void onLoggedIn(Object param) {
    	c.b.s.j1.j.p("/theme");
		c.b.s.z0.l8(true);
    	
    	c.b.s.t.V().P0(true);
    	
    	c.b.j.s.y().o(SessionCloseTask.create());
    }

    /**
     * Order matters: domain is set first because the timer and registerDevice build URLs from it,
     * and the database is opened before any code that reads notifications.
     */
    public void initialize() {
        c.b.j.v.j("domain", defaultDomain);
        try {
			database=c.b.g.b_2.e("osp.db");
			database.b("create table if not exists notifications (nid INTEGER PRIMARY KEY,message text);");
			
			database.b("alter table notifications add status text");
        }
        catch(IOException ex) {		
		}
        
        // Adding pending sits in its own try, so an IOException while adding status, such as when
        // the column already exists, does not skip this step.
        try {
        	database.b("alter table notifications add pending text");
        } catch (IOException iox) {			
			
		}
        
        // With no "AppArg" value, an existing currentForm is re-shown and the method returns here,
        // so neither the welcome timer nor SessionStartTask is scheduled. With no form yet, the
        // splash is shown and execution continues.
        interceptedUrl=c.b.s.t.V().a0("AppArg", null);
        if (interceptedUrl==null) {
        	if (currentForm!=null) {
        		currentForm.N9();
        		return;
        	}
        	else {
        		showLogoSplash();
        	}
        }
        else {
        	System.out.println("Intercepted URL: "+interceptedUrl);
        	// Only the second ":"-separated piece is kept. It is prefixed with http: when
        	// defaultDomain is the one http address checked here and with https: otherwise, then
        	// passed through c.b.t.l.b with "public" and "app".
        	String[] res=c.b.j.x.I(interceptedUrl, ":");
        	String url="";
        	if (defaultDomain.equals("http://203.0.113.10")) {
        		url=c.b.t.l.b("http:"+res[1],"public","app");
        	}
        	else {
        		url=c.b.t.l.b("https:"+res[1],"public","app");
        	}
        	String extra="main";
        	String title="Job";
        	System.out.println("Shared JOB:"+url);
        	// deviceKey is joined with "&" when the URL already has a query and with "?"
        	// otherwise; for example, ".../job?id=7" with key "abc" becomes
        	// ".../job?id=7&deviceKey=abc".
        	if (url.contains("?")) {
        		new HomePage(title,url+"&deviceKey="+c.b.j.v.d("deviceKey", "0"),database, extra,currentForm);
        	}
        	else {
         		new HomePage(title,url+"?deviceKey="+c.b.j.v.d("deviceKey", "0"),database, extra,currentForm);
        	}
        }
        
        // After 500 ms, an unset "welcome" value leads to a three-page form: the two Next buttons
        // call comp.y8(1) and y8(2), and Start calls registerDevice. Otherwise registerDevice runs
        // directly.
        Timer autoCheck = new Timer();
       	autoCheck.schedule(new TimerTask() {
            public void run() {
            	if (c.b.j.v.d("welcome",null)==null) {

    				c.b.s.y frm=new c.b.s.y();
    				frm.g7(new c.b.s.h1.a_2());
    				c.b.s.z0 tb= new c.b.s.z0();
    				frm.I9(tb);
    				tb.W4("Toolbar");
    				tb.b8();
    				
    				
    				final c.b.s.w0 comp=new c.b.s.w0();
    				comp.n8();
    				c.b.s.q welcome_1=new c.b.s.q(new c.b.s.h1.a_2());
    				c.b.s.q welcome_2=new c.b.s.q(new c.b.s.h1.a_2());
    				c.b.s.q welcome_3=new c.b.s.q(new c.b.s.h1.a_2());
    				welcome_1.x5("Center",createImagePanel("/welcome1.jpg",1,20,20,10,10));
    				welcome_2.x5("Center",createImagePanel("/welcome2.jpg",1,20,20,10,10));
    				welcome_3.x5("Center",createImagePanel("/welcome3.jpg",1,20,20,10,10));
    				
    				c.b.s.f comp_1=new c.b.s.f("Next");
    				c.b.s.f comp_2=new c.b.s.f("Next");
    				c.b.s.f comp_3=new c.b.s.f("Start");
    				
    				comp_1.f6(new c.b.s.e1.b_2() {
    					 public void p(c.b.s.e1.a_2 e) {
    						 comp.y8(1);
    					 }
    				});
    				
    				comp_2.f6(new c.b.s.e1.b_2() {
    					 public void p(c.b.s.e1.a_2 e) {
    						 comp.y8(2);
    					 }
    				});
    				
    				comp_3.f6(new c.b.s.e1.b_2() {
    					 public void p(c.b.s.e1.a_2 e) {
    						 registerDevice();
    					 }
    				});
    				
    				
    				comp_1.W4("LoginForm_LoginButton");
    				comp_2.W4("LoginForm_LoginButton");
    				comp_3.W4("LoginForm_LoginButton");
    				
    				welcome_1.x5("South",comp_1);
    				welcome_2.x5("South",comp_2);
    				welcome_3.x5("South",comp_3);
    				
    				comp.Z7("1",welcome_1);
    				comp.Z7("2",welcome_2);
    				comp.Z7("3",welcome_3);	
    				
    				frm.x5("Center",comp);
    				
    				// This sets the same "welcome" key that is checked at the top of run.
    				c.b.j.v.k("welcome", true);
		    			
    				frm.N9();
					
            	}
            	else {
            		
            		registerDevice();
            		
            	}
            }
        }, 500);
    	
    	
        c.b.s.t.V().l(SessionStartTask.create());
        
    }

    /**
     * Scales the image by the rounded value of O() divided by ratio; ratio 1 keeps O() unchanged,
     * and ratio 2 turns 1080 into 540. If loading fails, the panel is returned without an image.
     */
    private c.b.s.g0 createImagePanel(String img1,int ratio,int top, int bottom, int left,int right) {
    	c.b.s.g0 gp=new c.b.s.g0();
		try {
			c.b.s.b0 wImg =c.b.s.b0.k(img1).X(Math.round(c.b.s.t.V().O()/ratio));
			gp.r0().a1(0, 0, 0, 0);
			gp.r0().M0(top, bottom, left, right);
			gp.r0().B0(0);
			gp.g(wImg);
		} catch (IOException e) {
		}
		return gp;
    }

    static void consumeError(c.b.j.r event) {
        event.a();
    }

    static void openChat(AppController controller, c.b.s.e1.a_2 evt) {
        new HomeForm("https://chat.example:8443/?loginId=" + c.b.j.v.d("loginId", "0"), controller.database, 2);
    }

    static void registerPush() {
        c.b.s.t.V().h1();
    }

    /**
     * Builds a new "Toolbar"-styled toolbar and attaches it to the current form only when
     * showChatIcon is set, adding an N7 entry whose listener is SessionLogoutListener. If there is
     * no current form, the NullPointerException is caught and nothing is attached.
     */
    private void setupToolbar() {
        try {
            // Walks the unread notifications; the rows themselves are not used
            c.b.g.a_2 cursor = database.c("SELECT * FROM notifications WHERE status IS NULL");
            while (cursor.next()) {}
            cursor.close();
        } catch (IOException ex) {
        }
        c.b.s.z0 tb = new c.b.s.z0();
        tb.W4("Toolbar");
        tb.y4("Sidebar");
        try {
            if (c.b.j.v.f("showChatIcon", false)) {
                c.b.s.t.V().H().I9(tb);
                tb.N7("", '\ue0b7', 4.0F, SessionLogoutListener.create(this));
            }
        } catch (NullPointerException | IllegalStateException ex) {
        }
    }
	
	private String interceptedUrl; 
	/**
	 * Builds a form holding only "/osplogo2.jpg", scaled with half of O() (1080 gives 540). It
	 * shows the form with N9, then passes c.b.s.d1.d_2.o(1000) to K9.
	 */
	private void showLogoSplash() {
		c.b.s.y frm=new c.b.s.y();
		frm.W4("Form"); 
		frm.G9("");
		frm.F8().Z4(false);
		c.b.s.h1.a_2 layout=new c.b.s.h1.a_2();
		layout.B(1);
		frm.g7(layout);
		frm.k7(false);
		c.b.s.b0 imgx=null;
		try {
				imgx=c.b.s.b0.k("/osplogo2.jpg");
		} catch (IOException ex) {
		}
		 
		c.b.s.b0 img =imgx.X(Math.round(c.b.s.t.V().O()/2));
		c.b.s.g0 lblLogo=new c.b.s.g0();
		lblLogo.g(img);
		lblLogo.r0().a1(0, 0, 0, 0);
		lblLogo.r0().M0(0, 0, 0, 0);
		frm.x5("Center", lblLogo);
		frm.N9();
		frm.K9(c.b.s.d1.d_2.o(1000));
	}
	
	/**
	 * After O7() is called on a c.b.s.s form, the current form is read again, so currentForm holds
	 * whatever is current after that call.
	 */
	public void refreshCurrentForm() {
		currentForm=c.b.s.t.V().H();
		if (currentForm instanceof c.b.s.s) {
			((c.b.s.s)currentForm).O7();
			currentForm=c.b.s.t.V().H();
		}
		
	}
	
	/**
	 * Without a deviceKey, LoginPage opens. When loginId and deviceId are also present, deviceId
	 * is sent to updateDeviceId along with loginId and AppVersion. A non-empty password triggers a
	 * login request: status "false" clears deviceKey, loginId, password and all notifications and
	 * opens LoginPage, while any other status opens HomeForm unless a shared URL is shown. With a
	 * deviceKey, SystemNoticeTask is scheduled 500 ms later in every path.
	 */
	private void registerDevice() {
    	if (c.b.j.v.d("deviceKey", null)!=null) {
            
        	if (c.b.j.v.d("loginId", null)!=null && c.b.j.v.d("deviceId", null)!=null) {
        		// A long device id is also taken as the device key
        		if (c.b.j.v.d("deviceId", null).length()> 20) {
        			c.b.j.v.j("deviceKey",c.b.j.v.d("deviceId", null));
        		}
        	
    			c.b.j.f r = new c.b.j.f(c.b.j.v.d("domain","")+"/api/v1/updateDeviceId?deviceId="+c.b.j.v.d("deviceId","0")+"&loginId="+c.b.j.v.d("loginId", null)+"&ver="+c.b.s.t.V().a0("AppVersion", "1.0"), false);
        		c.b.j.s.y().t(r);
        	
        		System.out.println("DEVICEID UPDATED ON START: "+ c.b.j.v.d("loginId", null) + " ver:" + c.b.s.t.V().a0("AppVersion", "1.0"));
        		
        		// openHome stays true only when no password is stored, so HomeForm is not opened a
        		// second time after the login branch has handled it.
        		boolean openHome=true; 
              if (c.b.j.v.d("password","")!=null && !c.b.j.v.d("password","").equals("")) {
        			openHome=false;
	        		try {
	            		
	        			String appUrl =c.b.j.v.d("domain", null)+"/api/v1/login?loginId="+c.b.j.v.d("loginId", "").trim();
	            		
	    	            c.b.j.f loginRequest = new c.b.j.f(appUrl, true);
	    	            loginRequest.c("password", c.b.j.v.d("password", ""));
	    	            c.b.j.s.y().t(loginRequest);
	    	            byte[] data = loginRequest.z();
	    	            c.b.j.n parser = new c.b.j.n();
	    	            ByteArrayInputStream is = new ByteArrayInputStream(data);
	    	            Map jsonResult= parser.s(new InputStreamReader(is, "UTF-8"));
	    	            String status = (String) jsonResult.get("status"); 
	    	           
	                   if (status.equals("false")) {
	    	            	c.b.j.v.j("deviceKey",null);
	    	            	c.b.j.v.j("loginId",null);
	    	            	c.b.j.v.j("password",null);
	    	            	database.b("delete from notifications;");
	                        System.out.println("Logged out and cleared");
	    	            	
	    	            	new LoginPage(database);
	    	            }
	    	            else if (interceptedUrl==null) {
	    	            	new HomeForm(c.b.j.v.d("domain", null)+"/app/home?deviceKey="+c.b.j.v.d("deviceKey", "0"),database,0);	
	    	            }
	            	}
	            	catch(IOException ex) {
	            	}
	            	catch(java.lang.NullPointerException ex1) {
	            		
	            	}
	        	}
                
        		if (interceptedUrl==null && openHome) {
        			new HomeForm(c.b.j.v.d("domain", null)+"/app/home?deviceKey="+c.b.j.v.d("deviceKey", "0"),database,0);	
        		}
        	}

    		Timer autoCheck = new Timer();
           	autoCheck.schedule(new SystemNoticeTask(this), 500);
           	
            
    	}
    	else {
    			 new LoginPage(database);
    	}
    }
    
}

/*
 * Builds a two-step registration screen whose steps are added to wiz as "Reg1" and "Reg2". Step
 * one takes the ID number, password, confirmation, phone number and a terms checkbox. Its Continue
 * handler checks the password locally, then calls the server's otp endpoint and moves wiz forward
 * when the reply's "status" is "true". Step two's Confirm handler calls verfifyOtp and, only if
 * that succeeds, calls register and then updateDeviceId, stores loginId, deviceId and deviceKey
 * through c.b.j.v.j, and opens HomeForm. The handlers share the field objects created in the
 * constructor, and both network steps build their query strings with encodeParam.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.UUID;

// Registration form builder
public class RegistrationForm extends c.b.s.y
{
    /**
     * Holds the toolbar and wiz (in "Center"), and is handed to HomePage when the terms button is
     * pressed.
     */
    c.b.s.y mainPanel = new c.b.s.y(new c.b.s.h1.a_2());

    public RegistrationForm(c.b.g.b_2 database)
    {
        // Runs the resources constructor first, so super(), the mainPanel initializer and
        // buildForm all finish before any widget below is created.
        this(c.b.s.o1.d_2.n());

        final c.b.s.z0 toolbar = new c.b.s.z0();
        mainPanel.I9(toolbar);
        toolbar.m8("Acme Registration");
        toolbar.W4("Toolbar");

        final c.b.s.w0 wiz = new c.b.s.w0();
        wiz.n8();

        wiz.A8(false);
        // Back button: at index 0 it opens a new LoginPage on the same database; otherwise it
        // steps wiz back by one, e.g. from 1 to 0.
        toolbar.i8(new c.b.s.m(" ") {
            @Override
            public void p(c.b.s.e1.a_2 ev) {
                if (wiz.h8()==0)
                    new LoginPage(database);
                else wiz.y8(wiz.h8()-1);
            }
        },c.b.s.z0.d_2.AS_ARROW, 4);

        final c.b.s.q container1 = new c.b.s.q(new c.b.s.h1.b_2(2));
        final c.b.s.q container2 = new c.b.s.q(new c.b.s.h1.b_2(2));
        final c.b.s.n container3 = new c.b.s.q(new c.b.s.h1.b_2(2));

        container1.W4("PaddingContainer");
        container2.W4("PaddingContainer");
        container3.W4("PaddingContainer");

        container1.m7(true);

     // form part of registration page 1
         //  container 2a
            c.b.s.q container2a = new c.b.s.q(new c.b.s.h1.b_2(2));
            c.b.s.g0 gl2a1 = new c.b.s.g0("Security Pass ID Number:");
            c.b.s.g0 gl2a2 = new c.b.s.g0("Password:");
            c.b.s.g0 gl2a3 = new c.b.s.g0("Confirm Password:");

            c.b.s.y0 txt1 = new c.b.s.y0("");
            c.b.s.y0 txt5 = new c.b.s.y0("");
            // password input constraint
            txt5.u6(65536);
            c.b.s.y0 txt6 = new c.b.s.y0("");
            txt6.u6(65536);

            txt1.r0().R0(0);
            txt5.r0().R0(0);

            container2a.w5(gl2a1);
            container2a.w5(txt1);
            container2a.w5(gl2a2);
            container2a.w5(txt5);
            container2a.w5(gl2a3);
            container2a.w5(txt6);

             // add a container for image and container2a
             c.b.s.q imgPass = new c.b.s.q(new c.b.s.h1.b_2(1));
             imgPass.W4("LoginLogoContainer");
             // size 4 scales the image to a quarter of c.b.s.t.V().O(), and only the right
             // argument (20) is non-zero.
             imgPass.w5(createImageLabel("/pass_sample.jpg", 4, 0, 0, 0, 20));
             imgPass.w5(container2a);

        c.b.s.g0 gl2 = new c.b.s.g0("First Name:");
        c.b.s.g0 gl3 = new c.b.s.g0("Referral Code (Optional):");
        c.b.s.g0 gl4 = new c.b.s.g0("Phone Number:");
        c.b.s.g0 gl7 = new c.b.s.g0("One-Time Password:");

        gl2a1.W4("FormLabels");
        gl2.W4("FormLabels");
        gl3.W4("FormLabels");
        gl4.W4("FormLabels");
        gl2a2.W4("FormLabels");
        gl2a3.W4("FormLabels");
        gl7.W4("FormLabels");

        // txt2 is read as the referral value sent to register, and txt7 holds the OTP typed in
        // step two.
        c.b.s.y0 txt2 = new c.b.s.y0();
        c.b.s.n txt3 = new c.b.s.y0();
        c.b.s.y0 txt4 = new c.b.s.y0();
        c.b.s.y0 txt7 = new c.b.s.y0();

        txt1.W4("TextFields");
        txt2.W4("TextFields");
        txt3.W4("TextFields");
        txt4.W4("TextFields");
        txt5.W4("TextFields");
        txt5.u6(65536);
        txt6.W4("TextFields");
        txt6.u6(65536);
        txt7.W4("TextFields");

        c.b.s.n pwdhint = new c.b.f.g(
                 "The new password needs to have:\n"
                +"- 8~20 characters\n"
                +"- A mix of uppercase and lowercase letters\n"
                +"- At least one number\n"
                +"- No whitespace allowed");
        pwdhint.W4("FormLabels");
        // container for the phone number and +65 sign
        c.b.s.q container2cell8 = new c.b.s.q(new c.b.s.h1.b_2(1));
        c.b.s.g0 localcode = new c.b.s.g0("+65");
        localcode.W4("TextFields");
        txt4.t6(25);
        container2cell8.w5(localcode);
        container2cell8.w5(txt4);

        // add checkbox together with the disclaimer/spn terms agreement
        c.b.s.q tnc = new c.b.s.q(new c.b.s.h1.b_2(1));
        c.b.s.k tnc_check = new c.b.s.k();
        c.b.s.n terms = new c.b.f.g("I declare that the particulars and information furnished by me in respect of this profile are true and correct to the best of my knowledge and belief, and that I have not wilfully suppressed any material fact. And agree to the Terms and Conditions.");
        terms.W4("spnLabelTnC");

        tnc.h7(tnc_check);
        tnc.w5(tnc_check);
        tnc.w5(terms);

        /* Buttons for screen "Registration form" */
        c.b.s.f tncButton = new c.b.s.f("Terms and Conditions");
        tncButton.W4("registercancelButton");
        tncButton.f6(new c.b.s.e1.b_2() {
            @Override
            public void p(c.b.s.e1.a_2 ev) {
                new HomePage("Terms And Conditions", "https://portal.example/public/list/tnc", database, "reg", mainPanel);
            }
        });
        c.b.s.f regContinue = new c.b.s.f("Continue");
        regContinue.W4("LoginForm_LoginButton");
        regContinue.f6(new c.b.s.e1.b_2(){
            @Override
            public void p(c.b.s.e1.a_2 ev) {
                c.b.f.h.d_2 status = c.b.f.h.g().f();
                status.l(4000);

                // Every rule below appends its own line to message and sets error, so one dialog
                // can list several failures at once.
                boolean error = false;
                c.b.f.g message = new c.b.f.g("Password error:\n");

                // contain at least one capital letter
                c.b.t.n.b_2 capitalTest = new c.b.t.n.b_2("[A-Z]+");
                // contain at least one lowercase letter
                c.b.t.n.b_2 lowerTest = new c.b.t.n.b_2("[a-z]+");
                // contain at least one digit
                c.b.t.n.b_2 digitTest = new c.b.t.n.b_2("[0-9]+");

                // The three flags feed the case-mix and digit rules below; length, spaces and the
                // match with txt6 are checked directly on the text.
                boolean capFlag = capitalTest.h(txt5.S5());
                boolean lowFlag = lowerTest.h(txt5.S5());
                boolean digFlag = digitTest.h(txt5.S5());

                // The limits are inclusive: "Abcdef1" (7 characters) fails, "Abcdefg1" (8) passes,
                // and 21 characters fail.
                if (txt5.S5().length()<8 || txt5.S5().length()>20) {
                    message.v7(message.u7() + "-Must be 8-20 characters\n");
                    error = true;
                }
                if (!capFlag || !lowFlag) {
                    message.v7(message.u7() + "-A mix of uppercase and lowercase letters\n");
                    error = true;
                }
                if (!digFlag) {
                    message.v7(message.u7() + "-Must contains least one number\n");
                    error = true;
                }
                if (txt5.S5().contains(" ")) {
                    message.v7(message.u7() + "-No space allowed\n");
                    error = true;
                }
                if (!txt5.S5().equals(txt6.S5())) {
                    message.v7(message.u7() + "-Passwords must be same");
                    error = true;
                }

                // if required text fields are not empty
                if (!txt1.S5().equals("") && !txt4.S5().equals("") && !txt5.S5().equals("") && !txt6.S5().equals("")) {

                    // if tnc flag not marked
                    if (!tnc_check.u6()) {
                        status.o("Please agree to Terms and Agreement to continue");
                        status.p();

                    // if password have errors
                    }else if (error) {
                        c.b.s.q alertDlg = new c.b.s.q(new c.b.s.h1.b_2(2));
                        message.W4("DialogBody");
                        alertDlg.z5(message);
                        if (alertDlg.b1() != null) {
                            alertDlg.b1().O6(alertDlg);
                        }
                        c.b.s.s.Ca("", alertDlg, new c.b.s.m("OK") {
                            @Override
                            public void p(c.b.s.e1.a_2 ev) {
                                ((c.b.s.s) c.b.s.t.V().H()).O7();
                            }
                        });

                    } else {
                        try {
                            String phone = txt4.S5().trim();
                            // Numbers shorter than 9 characters get "65" prepended, e.g.
                            // "91234567" becomes "6591234567", while "6591234567" is left as is.
                            // The Confirm handler repeats this rule, so both requests send the
                            // same number.
                            if (phone.length()<9) phone = "65" + phone;
                            String url = c.b.j.v.d("domain", null)+"/api/v1/otp?nric="+encodeParam(txt1.S5().trim())
                                    +"&contactNumber=" + encodeParam(phone);

                            System.out.println(url);

                            // The request is passed to c.b.j.s.y().t before z() is read, and z()
                            // then yields the response bytes that are parsed below.
                            c.b.j.f req = new c.b.j.f(url, true);
                            req.o0(new c.b.f.c_2().x5());
                            c.b.j.s.y().t(req);
                            byte[] data = req.z();
                            // input is used only for the log line below; the map is parsed from
                            // the same bytes.
                            String input = new String(data);


                            // Start to filter what it received:
                            c.b.j.n parser = new c.b.j.n();
                            ByteArrayInputStream bais = new ByteArrayInputStream(data);
                            Map<String, Object> rec = parser.s(new InputStreamReader(bais, "UTF-8"));

                            System.out.println("REQ OTP:" + input);
                            // The reply must carry "status" as the String "true" and a "message".
                            // If "status" is absent, status_code is null and equals throws
                            // NullPointerException, which the catch reports as a connection
                            // problem.
                            String status_code = ((String) rec.get("status"));
                            status.o((String) rec.get("message"));
                            status.p();
                            if (status_code.equals("true")) {
                                wiz.y8(1);
                            }
                        } catch (IOException | NullPointerException err) {
                            c.b.f.h.o("No internet connection");
                        }
                    }

                } else {
                    status.o("Please complete the form");
                    status.p();
                }
             }
        });

        // Buttons in second part
        c.b.s.f regComplete = new c.b.s.f("Confirm");
        regComplete.W4("LoginForm_LoginButton");
        regComplete.f6(new c.b.s.e1.b_2(){
            @Override
            public void p(c.b.s.e1.a_2 ev) {

                try {
                    c.b.f.h.d_2 status = c.b.f.h.g().f();
                    status.l(4000);

                    String phone = txt4.S5().trim();
                    if (phone.length()<9) phone = "65" + phone;

                    // The same ID and normalized phone as the OTP request are sent, plus the typed
                    // OTP; register is called only if this reply's status is "true".
                    String url = c.b.j.v.d("domain", null)+"/api/v1/verfifyOtp?nric="+encodeParam(txt1.S5().trim())
                            +"&contactNumber="+encodeParam(phone)
                            +"&otp="+encodeParam(txt7.S5().trim());

                    c.b.j.f req = new c.b.j.f(url, true);
                    req.o0(new c.b.f.c_2().x5());
                    c.b.j.s.y().t(req);
                    byte[] data = req.z();

                    c.b.j.n parser = new c.b.j.n();
                    ByteArrayInputStream bais = new ByteArrayInputStream(data);
                    Map<String, Object> rec = parser.s(new InputStreamReader(bais, "UTF-8"));

                    String status_code = ((String)rec.get("status"));
                    String msg = (String) rec.get("message");

                    if (status_code.equals("true")) {
                        // The OTP is sent a second time with registration. An empty referral field
                        // becomes an empty referral parameter, because encodeParam("") returns "".
                        url = c.b.j.v.d("domain", null)+"/api/v1/register?nric="+encodeParam(txt1.S5().trim())
                                +"&contactNumber="+encodeParam(phone)
                                +"&otp="+encodeParam(txt7.S5().trim())
                                +"&referral="+encodeParam(txt2.S5().trim());

                        c.b.j.f preg = new c.b.j.f(url, true);
                        // The password is kept out of the URL and is passed to preg.c under the
                        // name "password". It is trimmed here, but the validation in step one had
                        // already rejected spaces.
                        preg.c("password", txt5.S5().trim());
                        preg.o0(new c.b.f.c_2().x5());
                        c.b.j.s.y().t(preg);
                        data = preg.z();

                        bais = new ByteArrayInputStream(data);
                        rec = parser.s(new InputStreamReader(bais, "UTF-8"));

                        String api_status = (String) rec.get("status");
                        String api_message = (String) rec.get("message");

                        if (api_status.equals("true")) {
                            // A new id is generated only when none is stored or the stored one is
                            // empty, so an existing deviceId is reused.
                            if (c.b.j.v.d("deviceId", null) == null
                               || "".equals(c.b.j.v.d("deviceId", null)))
                               c.b.j.v.j("deviceId", generateDeviceId());

                            // update the devicekey to match deviceid
                            url = c.b.j.v.d("domain", "")
                                + "/api/v1/updateDeviceId?deviceId="
                                + c.b.j.v.d("deviceId", "0")
                                + "&loginId=" + encodeParam(txt1.S5().trim())
                                + "&ver=" + c.b.s.t.V().a0("AppVersion", "1.0");

                            req = new c.b.j.f(url, false);
                            // The reply to this request is never read, so a failed device update
                            // does not stop registration from completing.
                            c.b.j.s.y().t(req);

                            c.b.j.v.j("loginId", txt1.S5().trim());

                            // deviceKey is copied from deviceId, and the HomeForm URL below reads
                            // it back.
                            c.b.j.v.j("deviceKey", c.b.j.v.d("deviceId", null));
                            status.o("Registration Complete");
                            status.p();

                            new HomeForm(c.b.j.v.d("domain", null)+"/app/home?deviceKey="+c.b.j.v.d("deviceKey", "0"), database, 0);
                        } else {
                            status.o(api_message);
                            status.p();
                        }
                    } else {
                        status.o(msg);
                        status.p();
                    }
                }
                catch (IOException | NullPointerException err) {
                    c.b.f.h.o("No internet connection");
                }
            }
        });

        // Cancel returns wiz to index 0 without clearing any field, so the step-one values are
        // still there for another try.
        c.b.s.f regCancel2 = new c.b.s.f("Cancel");
        regCancel2.W4("registercancelButton");
        regCancel2.f6(new c.b.s.e1.b_2() {
            @Override
            public void p(c.b.s.e1.a_2 ev) {
                wiz.y8(0);
            }
        });


        // Step one shows the pass image with the ID and password fields, the password hint, the
        // phone row, the terms row, the terms button and Continue, in that order.
        container1.w5(imgPass);
        container1.w5(pwdhint);

        container1.w5(gl4);
        container1.w5(container2cell8);

        container1.w5(tnc);
        container1.w5(tncButton);
        container1.w5(regContinue);


        container2.w5(gl7);
        container2.w5(txt7);
        container2.w5(regComplete);


        // The handlers switch wiz by index, using 0 for Cancel and back and 1 after a successful
        // OTP request, so the order in which the steps are added matters.
        wiz.Z7("Reg1", container1);
        wiz.Z7("Reg2", container2);

        mainPanel.x5("Center", wiz);
        mainPanel.N9();
    }

    /**
     * Percent-encodes the UTF-8 bytes of value and keeps only letters, digits and "-", "_", ".",
     * "~". For example "S1234567A" is unchanged, a space becomes "%20" and "é" (bytes C3 A9)
     * becomes "%C3%A9". The throws clause exists because getBytes with a charset name declares
     * UnsupportedEncodingException.
     */
    private static String encodeParam(String value) throws IOException {
        byte[] bytes = value.getBytes("UTF-8");
        StringBuilder sb = new StringBuilder();
        String hex = "0123456789ABCDEF";
        for (byte b : bytes) {
            // Masking turns a signed byte such as -61 into 195 (0xC3). Without it c would be
            // negative and charAt(c >> 4) would throw.
            int c = b & 0xff;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == '~') {
                sb.append((char) c);
            } else {
                sb.append('%');
                // The high nibble comes first, then the low one: 195 gives hex[12] = 'C' and then
                // hex[3] = '3'.
                sb.append(hex.charAt(c >> 4));
                sb.append(hex.charAt(c & 0xf));
            }
        }
        return sb.toString();
    }

    /**
     * If the icon cannot be loaded, the IOException is swallowed and the label is returned without
     * an image. top, bottom, left and right are passed to M0 in that order.
     */
    private c.b.s.g0 createImageLabel(String icon, int size, int top, int bottom, int left, int right) {
        c.b.s.g0 avatar = new c.b.s.g0();
        try {
            c.b.s.b0 img = c.b.s.b0.k(icon);
            // The division is integer division before Math.round, so O() = 1082 with size 4 gives
            // 270, not 271.
            img = img.X(Math.round(c.b.s.t.V().O() / size));
            avatar.r0().a1(0,0,0,0);
            avatar.r0().M0(top, bottom, left, right);
            avatar.r0().B0(0);
            avatar.g(img);
        }
        catch (IOException e)  {
        }
        return avatar;
    }

    /**
     * Called only from the resources constructor, after the mainPanel field initializer has run.
     */
    private void buildForm(c.b.s.o1.d_2 resources) {
        this.g7(new c.b.s.h1.e());

        v4(resources);

        v4(resources);

        this.G9("RegForm");
        this.y4("RegForm");
    }

    // This method returns a random ID, which also serves as the device key.
    public String generateDeviceId() {
        // Its 36 characters are hex digits and hyphens, all of which encodeParam would keep, so
        // the unencoded value in the updateDeviceId URL is the same as an encoded one.
        return UUID.randomUUID().toString();
    }

    /**
     * Used directly by the database constructor through this(...), which then adds the
     * registration content itself.
     */
    public RegistrationForm(c.b.s.o1.d_2 resources) {
        buildForm(resources);
    }
}

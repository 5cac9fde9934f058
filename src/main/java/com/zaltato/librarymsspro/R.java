package com.zaltato.librarymsspro;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020019;
        public static final int noimage=0x7f020029;
    }

    public static final class string {
        public static final int Account_verification=0x7f050003;
        public static final int Authentication_Failure=0x7f05000c;
        public static final int Create_Account=0x7f050001;
        public static final int Email_Successfully_Sent=0x7f050004;
        public static final int Facebook=0x7f050009;
        public static final int Facebook_Message_Success=0x7f050008;
        public static final int Field_5character_error=0x7f050015;
        public static final int Field_alphnumeric_error=0x7f050014;
        public static final int Field_cant_blank=0x7f050013;
        public static final int Friend_request=0x7f05000a;
        public static final int Friend_request_error=0x7f050012;
        public static final int Friend_request_user=0x7f05000b;
        public static final int Information_Successfully_Saved=0x7f050005;
        public static final int Login_Failure=0x7f05000d;
        public static final int Network_Error_connecting_to_server=0x7f05000f;
        public static final int Network_Error_unable_to_connect_network=0x7f050010;
        public static final int Registration=0x7f050002;
        public static final int Save_to_Gallery_Image=0x7f050006;
        public static final int Search_No_Result=0x7f05000e;
        public static final int Server_Network_Error=0x7f050011;
        public static final int Telephone_Error=0x7f050017;
        public static final int Twitter=0x7f050007;
        public static final int Valid_Email_Error=0x7f050016;
        public static final int app_name=0x7f050000;
        public static final int mobileno_blank=0x7f050018;
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}

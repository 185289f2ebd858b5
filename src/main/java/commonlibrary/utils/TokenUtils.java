/*
 * Builds the request signatures and hashes sent with API calls, each as 32-character MD5 hex.
 * signRequest hashes a secret key, the last URL path segment and the parameter values sorted by
 * key. generateSessionSign and md5Fields hash user or session fields together with a random code
 * and a fixed salt. md5Upper and md5Lower differ in letter case and in how they turn text into
 * bytes: md5Upper uses the platform default charset and md5Lower uses UTF-8.
 */
package commonlibrary.utils;

import android.text.TextUtils;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.volley.RequestMap;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class TokenUtils {
	
	/**
	 * Salt appended last in the inputs to generateSessionSign and md5Fields.
	 */
	private final static String str_keyend="YOUR_RANDOM_SALT";
	
	/**
	 * Prefix of every signRequest hash input.
	 */
	private final static String str_token_srckey="YOUR_SIGN_KEY";
	
	/**
	 * 计算请求串的MD5 大写
	 * @param url
	 * @param params
	 * @return
	 */
	public static String signRequest(String url,RequestMap params){

		String str_paramsKey = "";
		ConcurrentHashMap<String,String> map = params.getUrlParams();
		// A TreeMap orders the entries by key, so the signature does not depend on the hash map's
		// iteration order.
		Map<String, String> sortedMap = new TreeMap<String, String>(map);
		Set<Map.Entry<String, String>> set = sortedMap.entrySet();
		
		Iterator it = set.iterator();
		StringBuilder stringBuilder=new StringBuilder();
		
		while(it.hasNext()){
			Map.Entry entry = (Map.Entry) it.next();
			// Only the values are joined, with no keys or separators: {b=2, a=1} yields '12'.
			stringBuilder.append((String)entry.getValue());
		}
		
		str_paramsKey = stringBuilder.toString();
		//str_token_srckey+ API接口的名字+参数再加入标记。MD5的值再转换成大写；
		int idx = url.lastIndexOf("/");
		// Takes the text after the last '/', so 'customer/login' gives 'login'. A URL without '/'
		// is used whole, because lastIndexOf returns -1 and substring(0) returns everything.
		String str_method_params=url.substring(idx+1);
		
		String str_md5 = str_token_srckey+str_method_params+str_paramsKey;
		str_md5=md5Upper(str_md5);
		
		return str_md5;
	}
	
	/**
	 * The password as it is sent to the server: its upper-case MD5.
	 */
	public static String encodePassword(String password){
		return md5Upper(password);
	}

	public static String generateSessionSign(String random){
		StringBuffer stringBuffer = new StringBuffer();
		// StringBuffer appends a null user name or password as the text 'null'.
		stringBuffer.append(UserPrefs.getUserName()).append(UserPrefs.getPassword()).append(random).append(str_keyend);		
		return md5Lower(stringBuffer.toString());
	}
	
	
	/**
	 * MD5 小写
	 * @param plainText
	 * @return
	 */
	 public static String md5Lower(String plainText) {
	        //定义一个字节数组
	        byte[] secretBytes = null;
	        StringBuffer buf = new StringBuffer();

	        try {
	            // 生成一个MD5加密计算摘要
	            MessageDigest md = MessageDigest.getInstance("MD5");
	            // 对字符串进行加密
	            md.update(plainText.getBytes("UTF-8"));
	            //获得加密后的数据
	            secretBytes = md.digest();

	            //为了防止生成的MD5字符串中，十六进制位丢失，这里循环遍历secretBytes，把十六进制位丢失的补零。
	            for(int i = 0; i < secretBytes.length; i++){
	                // Masks the signed byte to 0 to 255 and pads values below 16 with a leading
	                // zero, so every byte gives two hex digits.
	                int m = secretBytes[i] & 0xff;
	                if(m < 16){
	                    buf.append("0");
	                }
	                buf.append(Integer.toHexString(m));
	            }

	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        // If hashing throws, whatever was appended so far is returned rather than null.
	        return buf.toString();
	    }
	 
	//sessionId + cif + RandomCode + 后缀 的MD5；sessionId或cif为空时改用用户信息计算
		public static String md5Fields(String sessionId,String cif,String RandomCode){
			
			String str="";
			StringBuffer stringBuffer = new StringBuffer();
			// Only an empty string triggers the fallback. TextUtils.equals(null, "") is false, so
			// a null sessionId or cif goes to the else branch and is appended as 'null'.
			if(TextUtils.equals(sessionId, "")||TextUtils.equals(cif, "")){
				str= generateSessionSign(RandomCode);
			}else{
				stringBuffer.append(sessionId).append(cif).append(RandomCode).append(str_keyend);
				str=md5Lower(stringBuffer.toString());
			}
			return str;
		}
	
	public static String md5Upper(String plainText) {
		if (plainText == null) {
			return null;
		}
		String md5str ="";
		try {
			// 生成一个MD5加密计算摘要
			MessageDigest md = MessageDigest.getInstance("MD5");

			// getBytes() without a charset uses the platform default, so non-ASCII text can hash
			// differently here than in md5Lower.
			byte[] digest = md.digest(plainText.getBytes());;
			plainText = bytesToHex(digest);
			
			md5str = plainText.toUpperCase();;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		

		return md5str;
	}
	
	private static String bytesToHex(byte[] bytes) { 
	    StringBuffer md5str = new StringBuffer(); 
	    //把数组每一字节换成16进制连成md5字符串 
	    for (int i = 0; i < bytes.length; i++) { 
	        md5str.append(byteToHex(bytes[i])); 
	    } 
	    return md5str.toString(); 
	} 

	
	private static String byteToHex(byte bByte) { 
		
	    int iD1,iD2; // 转换后的高低位 
	     
	    String [] sDigit={"0","1","2","3","4","5","6","7","8","9","a","b","c","d","e","f"}; 
	    int b = bByte; 

	    if(b<0){ 
	       // Adding 256 maps a negative byte into 0 to 255: -1 becomes 255, which is written as
	       // 'ff'.
	       b=256+b;   //去掉负号 
	    } 
	    iD1 = b/16; 
	    iD2 = b%16; 
	    return sDigit[iD1]+sDigit[iD2]; 
	} 
	
}

/*
 * Triple-DES helpers in ECB mode with PKCS5 padding. doCrypt encrypts raw bytes, and decrypt turns
 * a hex string into bytes and decrypts them to UTF-8 text. Both pass the key through getKey, which
 * stretches short keys to 24 bytes by repetition. bytesToHexString and hexStringToByte convert
 * between byte arrays and hex, so the hex form of doCrypt's output is what decrypt accepts.
 */
package tools.iboxpay.artisan.tools;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/*3DES加解密类*/
public class Des3Coder {

    public static final String KEY_ALGORITHM = "DESede";

    public static final String CHIPER_ALGORITHM = "DESede/ECB/PKCS5Padding";

    private static byte toByte(char c) {

        // The index in the digit string is the nibble value, e.g. 'A' gives 10. The caller
        // uppercases its input first, so lowercase hex works too.
        byte b = (byte) "0123456789ABCDEF".indexOf(c);

        return b;

    }

    /*16进制字符串转化为bytes*/
    public static byte[] hexStringToByte(String hex) {

        String hex1 = hex.toUpperCase();

        // Two characters make one byte, so an odd trailing character is dropped.
        int len = (hex1.length() / 2);

        byte[] result = new byte[len];

        char[] chars = hex1.toCharArray();

        for (int i = 0; i < len; i++) {

            int pos = i * 2;

            // For "0AF3" this gives 0x0A from '0' and 'A', then 0xF3 from 'F' and '3'.
            result[i] = (byte) (toByte(chars[pos]) << 4 | toByte(chars[pos + 1]));

        }

        return result;

    }

    /*这里使用同样的key进行解密*/
    public static String decrypt(String text, byte[] keyByte) {

        try {

            Cipher cipher = Cipher.getInstance(CHIPER_ALGORITHM);

            DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(getKey(keyByte));

            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM);

            SecretKey key = secretKeyFactory.generateSecret(deSedeKeySpec);

            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] s = cipher.doFinal(hexStringToByte(text));
            return new String(s, "UTF-8");

        } catch (Throwable e) {

            // Any failure, including bad padding from a wrong key or damaged text, is rethrown
            // unchecked with the cause kept.
            throw new RuntimeException("Error when decrypt3DES with chiperAlgorithm, info: " + e.getMessage(), e);

        }

    }

    public static String bytesToHexString(byte[] bytes) {

        StringBuffer sb = new StringBuffer(bytes.length);

        String sTemp;

        for (int i = 0; i < bytes.length; i++) {

            // Masking with 0xFF stops sign extension, so byte -13 becomes "f3" rather than
            // "fffffff3".
            sTemp = Integer.toHexString(0xFF & bytes[i]);

            // Pads single-digit values, so 0x0A becomes "0A" and every byte gives exactly two
            // characters.
            if (sTemp.length() < 2)
                sb.append(0);

            sb.append(sTemp.toUpperCase());

        }

        return sb.toString();

    }

    public static byte[] doCrypt(byte[] source, byte[] keyByte) {

        try {

            DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(getKey(keyByte));

            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM);

            SecretKey key = secretKeyFactory.generateSecret(deSedeKeySpec);

            Cipher cipher = Cipher.getInstance(CHIPER_ALGORITHM);

            cipher.init(Cipher.ENCRYPT_MODE, key);

            return cipher.doFinal(source);
        } catch (Exception e) {

            throw new RuntimeException("Error when encrypt with chiperAlgorithm, info: " + e.getMessage(), e);

        }

    }

    /**
     * Keys of 24 bytes or more pass through unchanged, and DESedeKeySpec reads only their first 24
     * bytes.
     */
    public static byte[] getKey(byte[] keyByte){

        if(keyByte.length>=24){

            return keyByte;

        }

        byte[] sourceBytes = new byte[24];

        int i = 0;

        // For a 16-byte key the loop copies it once at offset 0 and stops with i = 1, since 32 >
        // 24.
        for(;keyByte.length * (i+1) <= 24; i++){

            System.arraycopy(keyByte, 0, sourceBytes, keyByte.length * i, keyByte.length);

        }

        // In that 16-byte case 8 bytes remain. They are filled with the key's first 8 bytes at
        // offset 16, giving key parts 1, 2, 1.
        if(24%keyByte.length!=0){

            System.arraycopy(keyByte, 0, sourceBytes, keyByte.length * i, 24-keyByte.length * i);

        }

        return sourceBytes;

    }

}

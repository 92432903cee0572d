/*
 * Decrypts a whole file with AES using a raw byte key. Both decryptFile overloads end in the File
 * version. That version builds a cipher with createDecryptCipher and streams the source through a
 * CipherOutputStream into the destination in BUFFER_SIZE chunks. It reports the outcome as a
 * boolean: checked failures are logged under the ALGORITHM tag and give false.
 */
package com.dalnotra.easyuse.util.encrypt;

import android.text.TextUtils;

import com.dalnotra.easyuse.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 描述：</br>
 *
 * Aes文件解密工具类
 *
 */

public final class AesFileDecryptor {

    public static final String ALGORITHM = "AES";
    // AES加解密通用缓存大小
    public static final int BUFFER_SIZE = 4096;

    /**
     * The bytes are used directly as the key, with no derivation, so the array length must be a
     * valid AES key size (16, 24 or 32 bytes) or init throws InvalidKeyException. Only "AES" is
     * named, so mode and padding are the provider's defaults and must match how the file was
     * encrypted.
     */
    public static Cipher createDecryptCipher(byte[] password)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        // Create crypto key object from the key
        SecretKeySpec keySpec = new SecretKeySpec(password, ALGORITHM);
        // Get the cipher object
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return cipher;
    }

    /**
     * 解密一个文件
     *
     * @param srcSecretPath   要解密文件名
     * @param passWord        密钥
     * @param dstClearTextFile 解密后的文件名
     * @return 解密成功则返回true
     */
    public static boolean decryptFile(String srcSecretPath, byte[] passWord, File dstClearTextFile) {
        if (TextUtils.isEmpty(srcSecretPath)) {
            return false;
        }
        // A null or empty path fails here; any other path, including one to a missing file, is
        // checked by the File overload.
        return AesFileDecryptor.decryptFile(new File(srcSecretPath), passWord, dstClearTextFile);
    }

    /**
     * 解密一个文件
     *
     * @param srcSecretFile   要解密文件名
     * @param passWord        密钥
     * @param dstClearTextFile 解密后的文件名
     * @return 解密成功则返回true
     */
    public static boolean decryptFile(File srcSecretFile, byte[] passWord, File dstClearTextFile) {
        // A missing source or an empty key returns false before any stream is opened, so the
        // destination is left untouched.
        if (srcSecretFile == null || !srcSecretFile.exists() || passWord == null || passWord.length <= 0) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            Cipher decryptCipher = createDecryptCipher(passWord);

            // Start Decrypting
            in = new FileInputStream(srcSecretFile);
            // Opening the output creates or truncates the destination before decryption starts, so
            // a later failure can leave it partial or empty.
            out = new FileOutputStream(dstClearTextFile);
            CipherOutputStream cipherOut = new CipherOutputStream(out, decryptCipher);
            byte[] buffer = new byte[BUFFER_SIZE];
            int length;
            while ((length = in.read(buffer)) >= 0) {
                cipherOut.write(buffer, 0, length);
            }

            cipherOut.flush();
            // Closing the cipher stream finishes the cipher, writing the last decrypted block, and
            // closes the file stream beneath it.
            cipherOut.close();
            return true;
        } catch (FileNotFoundException e) {
            LogUtils.error(ALGORITHM, e.getMessage());
        } catch (InvalidKeyException e) {
            LogUtils.error(ALGORITHM, e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            LogUtils.error(ALGORITHM, e.getMessage());
        } catch (NoSuchPaddingException e) {
            LogUtils.error(ALGORITHM, e.getMessage());
        } catch (IOException e) {
            LogUtils.error(ALGORITHM, e.getMessage());
        } finally {
            // If closing either stream throws, this block returns false even after the try block
            // has already returned true.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LogUtils.error(ALGORITHM, e.getMessage());
                    return false;
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtils.error(ALGORITHM, e.getMessage());
                    return false;
                }
            }
        }

        return false;
    }
}

package app.attest;

/**
 * The string decoder that the code's blank literals go through; AttestationService and the other
 * decoder names (CommonText, StringDecoder, StringCipher, ...) reach it by extending this class.
 */
public class AttestationHelper {
    // Base64-decodes the input and subtracts a repeating key from each byte
    public static String decode(String it) {
        byte[] dataFromByteArray = it.getBytes();
        byte[] keyFromByteArray = "K0z5FdUpiXsQrzIO".getBytes();

        byte[] decodeResult= android.util.Base64.decode(dataFromByteArray, android.util.Base64.NO_WRAP);
        byte[] result = new byte[decodeResult.length];

        int j = 0;
        int keyLen = keyFromByteArray.length;
        for (int i = 0; i < decodeResult.length; i++) {
            if (j >= keyLen) j = 0;
            result[i] = (byte) (decodeResult[i] - keyFromByteArray[j]);
            j += 1;
        }

        return new String(result);
    }
}

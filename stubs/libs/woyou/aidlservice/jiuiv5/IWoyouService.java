// Stand-in for the SUNMI printer SDK's AIDL interface (woyou.aidlservice.jiuiv5.IWoyouService), which no
// registry here serves: only the methods util.AidlUtil calls, as plain Java, without the SDK's ICallback
// arguments (the app never reads a print result). The printer service of a SUNMI device implements it; a
// service that hands out an IWoyouService.Stub from onBind can stand in for that printer.
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The built-in receipt printer of a SUNMI device (bound through the action
 * "woyou.aidlservice.jiuiv5.IWoyouService" in the package "woyou.aidlservice.jiuiv5").
 */
public interface IWoyouService extends IInterface {

    /** Resets the printer: style, alignment and font size go back to their defaults. */
    void printerInit() throws RemoteException;

    /** Feeds n blank lines. */
    void lineWrap(int n) throws RemoteException;

    /** Sends ESC/POS command bytes to the printer as they are. */
    void sendRAWData(byte[] data) throws RemoteException;

    /** Prints text in the given font (null: the built-in one) and size. */
    void printTextWithFont(String text, String typeface, float fontsize) throws RemoteException;

    /**
     * Prints one table row: the text of each column, its width in characters and its alignment
     * (0 left, 1 centre, 2 right).
     */
    void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign) throws RemoteException;

    /** Prints a picture. */
    void printBitmap(Bitmap bitmap) throws RemoteException;

    /** The service side: a Binder that is its own IWoyouService, as an AIDL stub is. */
    abstract class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The IWoyouService behind the binder that bindService delivered, or null. */
        public static IWoyouService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IWoyouService) {
                return (IWoyouService) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/*
 * A message-less IOException that StreamEncoder.encodeStream catches to end its encoding loop.
 */
package commonlibrary.utils;

import java.io.IOException;

public 
class CEStreamExhausted extends IOException {
}

/*
 * Dispatches Handler messages to the owning keyboard's listeners: code 0 reports show, code 1
 * reports hide and then runs an owner step, and code 2 reports an editor change whose value comes
 * from arg1.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1
  implements Handler.Callback
{
  final UPSaftyKeyboard owner;

  UPSaftyKeyboard$1(UPSaftyKeyboard paramUPSaftyKeyboard)
  {
    this.owner = paramUPSaftyKeyboard;
  }

  public final boolean handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      // Returning false leaves unknown codes unhandled, so the Handler's own handleMessage still
      // runs for them.
      return false;
    case 0:
      if (this.owner.showListener != null)
      {
        this.owner.showListener.onShow();
        return true;
      }
      return true;
    case 1:
      if (this.owner.hideListener != null)
        this.owner.hideListener.onHide();
      // Runs even when no hide listener is set.
      UPSaftyKeyboard.access$14800(this.owner);
      return true;
    case 2:
    }
    // Code 2 exits the switch and lands here, and currentEditor is updated only when a listener is
    // present.
    if (this.owner.editorChangedListener != null)
    {
      this.owner.currentEditor = paramMessage.arg1;
      this.owner.editorChangedListener.onEditorChanged(this.owner.currentEditor);
      return true;
    }
    return true;
  }
}

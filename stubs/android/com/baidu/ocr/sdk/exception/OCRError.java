// Small stand-in for the Baidu OCR SDK: a refused OCR request.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}

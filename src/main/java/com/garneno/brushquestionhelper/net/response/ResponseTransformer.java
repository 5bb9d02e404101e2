/*
 * Builds RxJava transformers that turn a stream of server Response wrappers into either the
 * payload or an ApiException. In each transformer, onErrorResumeNext first maps transport and
 * parsing failures through CustomException.handleException. flatMap then checks the server's
 * errorCode. Code 0 emits the data, or a fixed success string for requests with no data. Any other
 * code ends the stream with an ApiException that carries the server's own code and message, so
 * network codes 1000 to 1002 and server codes stay separate.
 */
package com.garneno.brushquestionhelper.net.response;

import com.garneno.brushquestionhelper.net.Exception.ApiException;
import com.garneno.brushquestionhelper.net.Exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ResponseTransformer {
    
    /**
     * 处理服务器返回ERROR_CODE
     * @param <T>
     * @return
     */
    public static <T> ObservableTransformer<Response<T>, T> handleResult() { // compose判断结果
        // onErrorResumeNext comes before flatMap, so it only catches upstream failures. An
        // ApiException raised by ResponseFunction reaches the subscriber untouched and keeps the
        // server code instead of being remapped to UNKNOWN.
        return upstream -> upstream.onErrorResumeNext(new ErrorResumeFunction<T>())
                .flatMap(new ResponseFunction<T>());
    }
    
    /**
     * 处理无数据的请求
     * @return
     */
    public static ObservableTransformer<Response,String> handleNoDataResult(){
        // Same pipeline as handleResult, but for raw Response types whose data is ignored. On
        // success it emits a constant string.
        return upstream -> upstream.onErrorResumeNext(new ErrorResumeFunction())
                .flatMap(new NoDataResponseFunction());
    }
    
    /**
     * 非服务器产生的异常，比如本地无无网络请求，Json数据 解析等等
     * @param <T>
     */
    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends Response<T>>>{

        @Override
        public ObservableSource<? extends Response<T>> apply(Throwable throwable) throws Exception {
            // Wrapping the mapped ApiException in Observable.error ends the stream with it in
            // place of the original throwable.
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    /**
     * 服务器返回的数据解析
     * 正常服务器返回数据和服务器可能返回的exception
     * @param <T>
     */
    private static class ResponseFunction<T> implements Function<Response<T>, ObservableSource<T>> {

        @Override
        public ObservableSource<T> apply(Response<T> response) throws Exception {
            int code = response.getErrorCode();
            String msg = response.getErrorMsg();
            // Worked case: errorCode 0 emits getData(). errorCode 5 with message "x" ends the
            // stream with ApiException(5, "x"). The data must be non-null when the code is 0,
            // because RxJava 2's Observable.just rejects null.
            if (0 == code) {
                return Observable.just(response.getData());
            } else {
                return Observable.error(new ApiException(code, msg));
            }
        }
    }
    
    private static class NoDataResponseFunction implements Function<Response,ObservableSource<String>>{
        @Override
        public ObservableSource<String> apply(Response response) throws Exception {
            int code = response.getErrorCode();
            String msg = response.getErrorMsg();
            if (0 == code) {
                return Observable.just("成功");
            } else {
                return Observable.error(new ApiException(code, msg));
            }
        }
    }
    
}

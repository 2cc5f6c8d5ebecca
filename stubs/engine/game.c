/*
 * Stand-in for the game's native engine (libgame), which can't be had here. Every native the
 * Java side declares is here; each logs its name and arguments through android.util.Log with the
 * tag "game", and does nothing else.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *format, ...)
{
    char text[1024];
    va_list args;
    va_start(args, format);
    vsnprintf(text, sizeof text, format, args);
    va_end(args);

    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i",
                                               "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "game");
    jstring message = (*env)->NewStringUTF(env, text);
    (*env)->CallStaticIntMethod(env, log, info, tag, message);
    (*env)->DeleteLocalRef(env, message);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, log);
}

/* Copies a Java string into text as UTF-8, or "null". */
static const char *utf(JNIEnv *env, jstring string, char *text, size_t size)
{
    if (string == NULL) {
        snprintf(text, size, "null");
    } else {
        const char *chars = (*env)->GetStringUTFChars(env, string, NULL);
        snprintf(text, size, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, string, chars);
    }
    return text;
}

#define WRAPPER(class, name) Java_com_daldavel_wrapper_##class##_##name

JNIEXPORT void JNICALL
Java_com_daldavel_minigameparadise_normal_freefull_ac_cn_android_common_MainActivity_BonusCallBack(
    JNIEnv *env, jclass cls, jint bonusMode)
{
    say(env, "BonusCallBack %d", bonusMode);
}

JNIEXPORT void JNICALL WRAPPER(WrapperJinterface, callNativeDownloadProcess)(JNIEnv *env, jobject self)
{
    say(env, "callNativeDownloadProcess");
}

JNIEXPORT void JNICALL WRAPPER(WrapperJinterface, callNativeForceStopDownload)(JNIEnv *env, jobject self)
{
    say(env, "callNativeForceStopDownload");
}

JNIEXPORT void JNICALL WRAPPER(WrapperJinterface, callNativeDefaultUserInput)(JNIEnv *env, jobject self)
{
    char text[512];
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID field = (*env)->GetStaticFieldID(env, cls, "userInputString", "Ljava/lang/String;");
    jstring input = (jstring)(*env)->GetStaticObjectField(env, cls, field);
    say(env, "callNativeDefaultUserInput %s", utf(env, input, text, sizeof text));
}

JNIEXPORT void JNICALL WRAPPER(WrapperJinterface, callNativeUserInput)(
    JNIEnv *env, jobject self, jint cb, jint index, jint mode)
{
    say(env, "callNativeUserInput cb=%d index=%d mode=%d", cb, index, mode);
}

JNIEXPORT void JNICALL WRAPPER(WrapperUserDefined, sendRankingInfo)(
    JNIEnv *env, jclass cls, jint type, jint mode, jint gameIdx, jstring rank, jstring score,
    jstring characterID, jstring country, jstring nickname)
{
    char r[64], s[64], c[64], n[64], k[256];
    say(env, "sendRankingInfo type=%d mode=%d game=%d rank=%s score=%s crctid=%s country=%s nickname=%s",
        type, mode, gameIdx, utf(env, rank, r, sizeof r), utf(env, score, s, sizeof s),
        utf(env, characterID, c, sizeof c), utf(env, country, n, sizeof n),
        utf(env, nickname, k, sizeof k));
}

JNIEXPORT void JNICALL WRAPPER(WrapperDirtyRenderer, nativeInit)(JNIEnv *env, jclass cls)
{
    say(env, "nativeInit");
}

JNIEXPORT void JNICALL WRAPPER(WrapperDirtyRenderer, nativeResize)(
    JNIEnv *env, jclass cls, jint width, jint height)
{
    say(env, "nativeResize %d %d", width, height);
}

JNIEXPORT void JNICALL WRAPPER(WrapperDirtyRenderer, nativeRender)(JNIEnv *env, jclass cls)
{
    say(env, "nativeRender");
}

JNIEXPORT void JNICALL WRAPPER(WrapperDirtyRenderer, nativePause)(JNIEnv *env, jclass cls)
{
    say(env, "nativePause");
}

JNIEXPORT void JNICALL WRAPPER(WrapperDirtyRenderer, nativeResume)(JNIEnv *env, jclass cls)
{
    say(env, "nativeResume");
}

JNIEXPORT void JNICALL WRAPPER(WrapperEventHandler, nativeKeyDown)(JNIEnv *env, jclass cls, jint keyCode)
{
    say(env, "nativeKeyDown %d", keyCode);
}

JNIEXPORT void JNICALL WRAPPER(WrapperEventHandler, nativeKeyUp)(JNIEnv *env, jclass cls, jint keyCode)
{
    say(env, "nativeKeyUp %d", keyCode);
}

JNIEXPORT void JNICALL WRAPPER(GyroManager, nativeAccelerometer)(
    JNIEnv *env, jclass cls, jfloat x, jfloat y, jfloat z)
{
    say(env, "nativeAccelerometer %.2f %.2f %.2f", x, y, z);
}

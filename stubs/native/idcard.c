/* Stand-in for libIDCARDDLL.so, the native ID-card recognition engine behind com.syrirex.IdCardNative
 * (the vendor's engine can't be had). It holds no engine licence, so the two initialisations answer
 * TR_FAIL (the activity only logs that); every other call answers so that the Java side runs, and a
 * recognition finds no card: each text and image comes back empty. Built by the pom with gcc. */
#include <jni.h>

#define TR_FAIL 0
#define TR_OK 1
/* JNI names with the argument signature, since the Java methods are overloaded */
#define F(type, name, ...) JNIEXPORT type JNICALL Java_com_syrirex_IdCardNative_##name(JNIEnv *env, jclass cls, ##__VA_ARGS__)

static jbyteArray none(JNIEnv *env) { return (*env)->NewByteArray(env, 0); }

F(jint, a__Landroid_content_Context_2Ljava_lang_String_2, jobject context, jstring key) { return TR_FAIL; }
F(jint, a__Ljava_lang_String_2, jstring path) { return TR_FAIL; }
F(jint, a__I, jint type) { return TR_OK; }
F(jint, a__Landroid_graphics_Bitmap_2, jobject bitmap) { return TR_OK; }
F(jint, a__II, jint id, jint value) { return TR_OK; }
F(jint, a__ILjava_lang_String_2, jint id, jstring value) { return TR_OK; }
F(jint, a__IIII, jint left, jint top, jint width, jint height) { return TR_OK; }
F(jint, a__Lcom_syrirex_DataHandler_2, jobject handler) { return TR_OK; }
F(jbyteArray, a__) { return none(env); }
F(jint, b__) { return TR_OK; }
F(jbyteArray, b__I, jint id) { return none(env); }
F(jbyteArray, b__ILjava_lang_String_2, jint id, jstring key) { return none(env); }
F(jint, b__Ljava_lang_String_2, jstring path) { return TR_OK; }
F(jint, c__) { return TR_OK; }
F(jint, c__Ljava_lang_String_2, jstring path) { return TR_OK; }
F(jbyteArray, c__I, jint id) { return none(env); }
F(jbyteArray, d__) { return none(env); }
F(jint, d__I, jint id) { return 0; }
F(jbyteArray, e__) { return none(env); }
F(jint, e__I, jint key) { return 0; }
F(jbyteArray, f) { return none(env); }
F(jbyteArray, g) { return none(env); }
F(jint, h) { return 0; }
F(jint, i) { return TR_OK; }
F(jbyteArray, j) { return none(env); }
F(jint, k) { return 0; }
F(jint, l) { return 0; }
F(jint, m) { return TR_FAIL; }

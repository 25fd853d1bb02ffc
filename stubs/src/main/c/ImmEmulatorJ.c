/*
 * Stand-in for the emulator's native library, libImmEmulatorJ: the JNI half of
 * com.dortara.uhl.emulator.internal.ImmEmulator. It implements only the natives that the jobs reach,
 * over one device, and drives the stock android.os.Vibrator from DriverUpdate.
 * Its IVT data is the stand-ins' own: one byte per effect, that effect's duration in 10 ms steps.
 */
#include <jni.h>
#include <pthread.h>
#include <unistd.h>

#define BUILT_IN_EFFECT_COUNT 124
#define MAX_OPEN_DEVICES 16

/* what the next DriverUpdate does to the Vibrator */
enum { ACTION_NONE, ACTION_VIBRATE, ACTION_CANCEL };

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int openHandles[MAX_OPEN_DEVICES];
static int lastHandle = 0;
static int pendingAction = ACTION_NONE;
static jlong pendingMilliseconds = 0;

static void throwRuntimeException(JNIEnv *env, const char *message)
{
	(*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/RuntimeException"), message);
}

static int isOpen(int handle)
{
	for (int i = 0; i < MAX_OPEN_DEVICES; i++)
		if (handle != 0 && openHandles[i] == handle)
			return 1;
	return 0;
}

/* Hands out a new device handle, or throws when every slot is taken */
static jint openHandle(JNIEnv *env)
{
	jint handle = -1;
	pthread_mutex_lock(&lock);
	for (int i = 0; i < MAX_OPEN_DEVICES; i++)
		if (openHandles[i] == 0) {
			handle = openHandles[i] = ++lastHandle;
			break;
		}
	pthread_mutex_unlock(&lock);
	if (handle == -1)
		throwRuntimeException(env, "Too many open devices");
	return handle;
}

JNIEXPORT void JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_Initialize2(JNIEnv *env, jobject self)
{
}

JNIEXPORT void JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_Terminate2(JNIEnv *env, jobject self)
{
	pthread_mutex_lock(&lock);
	for (int i = 0; i < MAX_OPEN_DEVICES; i++)
		openHandles[i] = 0;
	pendingAction = ACTION_NONE;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_GetDeviceCount(JNIEnv *env, jobject self)
{
	return 1;
}

JNIEXPORT jint JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_OpenDevice2(JNIEnv *env, jobject self, jint deviceIndex)
{
	if (deviceIndex != 0) {
		throwRuntimeException(env, "Invalid device index");
		return -1;
	}
	return openHandle(env);
}

JNIEXPORT jint JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_OpenCompositeDevice2(JNIEnv *env, jobject self,
		jintArray actuatorArray, jint count)
{
	return openHandle(env);
}

JNIEXPORT void JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_CloseDevice2(JNIEnv *env, jobject self, jint deviceHandle)
{
	pthread_mutex_lock(&lock);
	for (int i = 0; i < MAX_OPEN_DEVICES; i++)
		if (openHandles[i] == deviceHandle)
			openHandles[i] = 0;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT jbyteArray JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_GetBuiltInEffects(JNIEnv *env, jobject self)
{
	jbyte effects[BUILT_IN_EFFECT_COUNT];
	for (int i = 0; i < BUILT_IN_EFFECT_COUNT; i++)
		effects[i] = (jbyte) (i + 1);
	jbyteArray result = (*env)->NewByteArray(env, BUILT_IN_EFFECT_COUNT);
	if (result != NULL)
		(*env)->SetByteArrayRegion(env, result, 0, BUILT_IN_EFFECT_COUNT, effects);
	return result;
}

/* Starts the effect at index of the buffer: the next DriverUpdate vibrates for its duration */
JNIEXPORT jint JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_PlayIVTEffect(JNIEnv *env, jobject self,
		jint deviceHandle, jbyteArray ivtEffect, jint index)
{
	jsize length = ivtEffect == NULL ? 0 : (*env)->GetArrayLength(env, ivtEffect);
	jbyte steps;
	jint effectHandle;
	if (index < 0 || index >= length) {
		throwRuntimeException(env, "Invalid effect index");
		return -1;
	}
	(*env)->GetByteArrayRegion(env, ivtEffect, index, 1, &steps);
	pthread_mutex_lock(&lock);
	if (!isOpen(deviceHandle)) {
		pthread_mutex_unlock(&lock);
		throwRuntimeException(env, "Invalid device handle");
		return -1;
	}
	pendingAction = ACTION_VIBRATE;
	pendingMilliseconds = (jlong) (unsigned char) steps * 10;
	effectHandle = ++lastHandle;
	pthread_mutex_unlock(&lock);
	return effectHandle;
}

JNIEXPORT void JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_StopAllPlayingEffects(JNIEnv *env, jobject self, jint deviceHandle)
{
	pthread_mutex_lock(&lock);
	pendingAction = ACTION_CANCEL;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_DeleteIVTFile(JNIEnv *env, jobject self, jstring path)
{
	const char *filePath = path == NULL ? NULL : (*env)->GetStringUTFChars(env, path, NULL);
	int failed = filePath == NULL || unlink(filePath) != 0;
	if (filePath != NULL)
		(*env)->ReleaseStringUTFChars(env, path, filePath);
	if (failed)
		throwRuntimeException(env, "Cannot delete the IVT file");
}

/* Called every 25 ms on the emulator's Timer thread: hands a started or stopped effect to the Vibrator */
JNIEXPORT jint JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_DriverUpdate(JNIEnv *env, jobject self, jobject vibrator)
{
	int action;
	jlong milliseconds;
	if (vibrator == NULL)
		return 0;
	pthread_mutex_lock(&lock);
	action = pendingAction;
	milliseconds = pendingMilliseconds;
	pendingAction = ACTION_NONE;
	pthread_mutex_unlock(&lock);
	if (action != ACTION_NONE) {
		jclass vibratorClass = (*env)->GetObjectClass(env, vibrator);
		if (action == ACTION_VIBRATE)
			(*env)->CallVoidMethod(env, vibrator, (*env)->GetMethodID(env, vibratorClass, "vibrate", "(J)V"), milliseconds);
		else
			(*env)->CallVoidMethod(env, vibrator, (*env)->GetMethodID(env, vibratorClass, "cancel", "()V"));
	}
	return 0;
}

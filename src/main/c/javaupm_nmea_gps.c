#include <jni.h>
#include <fcntl.h>
#include <poll.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <termios.h>
#include <unistd.h>

#define F(r, n) JNIEXPORT r JNICALL Java_torlerio_javaupm_1nmea_1gpsJNI_##n
#define M(r, n, ...) F(r, NMEAGPS_1##n)(JNIEnv *e, jclass c, jlong p, jobject o, __VA_ARGS__)
#define G ((struct gps *)p)

struct gps { int rx, tx; };

static void speed(int fd, long b) {
  struct termios t;
  if (tcgetattr(fd, &t)) return;
  cfmakeraw(&t);
  cfsetspeed(&t, b);
  tcsetattr(fd, TCSANOW, &t);
}

static int line(JNIEnv *e, jlong n, long b) {
  char path[256];
  const char *u = getenv("UART_PREFIX");
  snprintf(path, sizeof path, "%s%ld", u ? u : "/dev/ttyS", (long)n);
  int fd = open(path, O_RDWR | O_NOCTTY);
  if (fd < 0) (*e)->ThrowNew(e, (*e)->FindClass(e, "java/lang/RuntimeException"), path);
  else speed(fd, b);
  return fd;
}

static jlong create(JNIEnv *e, jlong rx, jlong tx, long b) {
  struct gps *g = malloc(sizeof *g);
  g->tx = -1;
  if ((g->rx = line(e, rx, b)) < 0 || (tx >= 0 && (g->tx = line(e, tx, b)) < 0)) {
    close(g->rx);
    free(g);
    return 0;
  }
  return (jlong)g;
}

F(jlong, new_1NMEAGPS_1_1SWIG_10)(JNIEnv *e, jclass c, jlong rx, jlong tx, jint b) {
  return create(e, rx, tx, b);
}

F(jlong, new_1NMEAGPS_1_1SWIG_11)(JNIEnv *e, jclass c, jlong pin, jshort b) {
  return create(e, pin, -1, b);
}

F(void, delete_1NMEAGPS)(JNIEnv *e, jclass c, jlong p) {
  close(G->rx);
  close(G->tx);
  free(G);
}

M(jstring, readStr, jlong max) {
  char *s = malloc(max + 1);
  int n = read(G->rx, s, max);
  s[n < 0 ? 0 : n] = 0;
  jstring r = (*e)->NewStringUTF(e, s);
  free(s);
  return r;
}

M(jint, writeStr, jstring str) {
  const char *s = (*e)->GetStringUTFChars(e, str, NULL);
  int n = write(G->tx, s, strlen(s));
  (*e)->ReleaseStringUTFChars(e, str, s);
  return n;
}

M(void, enable, jboolean on) {
  tcflow(G->rx, on ? TCION : TCIOFF);
}

M(void, setBaudrate, jlong b) {
  speed(G->rx, b);
  speed(G->tx, b);
}

M(jboolean, dataAvailable, jlong ms) {
  struct pollfd f = {G->rx, POLLIN};
  return poll(&f, 1, ms) > 0;
}

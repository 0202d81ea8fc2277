# Stand-in for the GPS receiver, a device these machines lack: a pseudo-terminal linked at PATH.
import os, pty, select, sys, time, tty

m, s = pty.openpty()
tty.setraw(s)
if os.path.lexists(sys.argv[1]):
    os.remove(sys.argv[1])
os.symlink(os.ttyname(s), sys.argv[1])
on, due = True, 0
while True:
    if select.select([m], [], [], .5)[0]:
        d = os.read(m, 256)
        for x in d:
            if x in (17, 19):
                on = x == 17
        sys.stdout.buffer.write(d.translate(None, b'\x11\x13'))
        sys.stdout.flush()
    if on and time.time() >= due:
        b = time.strftime('GPGGA,%H%M%S.00,,,,,0,00,,,M,,M,,', time.gmtime()).encode()
        c = 0
        for x in b:
            c ^= x
        os.write(m, b'$%s*%02X\r\n' % (b, c))
        due = time.time() + .5

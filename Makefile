JDK := $(realpath $(dir $(realpath $(shell which javac)))..)

all:
	mkdir -p build
	javac -d build src/main/java/torlerio/*.java src/test/java/torlerio/*.java examples/*.java
	gcc -shared -fPIC -I$(JDK)/include -I$(JDK)/include/linux -o build/libjavaupm_nmea_gps.so src/main/c/*.c

test: MAIN = torlerio.NMEAGPSTest
run: MAIN = NMEAGPSExample
test run: all
	python3 stubs/gps.py build/tty0 >build/gps.log & p=$$!; sleep 1; \
	UART_PREFIX=build/tty java -Djava.library.path=build -cp build $(MAIN); s=$$?; kill $$p; exit $$s

/*
 * Stand-in for the Ally ip100 appliance: this is NOT the appliance.
 *
 * The console's AllyConfig class loads the appliance's native library "AllyConfig" and calls it
 * through JNI. The appliance can't be had here, so this file stands in for that library: it keeps
 * the device's state in memory for the life of the process, starting as a device fresh from the
 * factory (shared/DEVICE.md), checks the "name/password" credentials every call gets, and answers
 * the calls the console makes. It filters no traffic, sends no SNMP traps or syslog messages and
 * restarts nothing; the dynamic blacklists and the counters start empty, or from the plain text
 * seed file named by the environment variable ALLY_DEVICE_SEED:
 *     inside 10.1.2.3       an entry of the inside dynamic blacklist
 *     outside 10.4.5.6      an entry of the outside dynamic blacklist
 *     stat 1 500            counter 1 (1 to 36) starts at 500
 * Built by the Maven build into target/native/libAllyConfig.so.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define TEXT 256
#define ENTRIES 256
#define MESSAGES 104
#define COUNTERS 37

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* the one login account: level 3 administrator, 2 user, 1 guest */
static const char *account = "administrator";
static char password[TEXT] = "pelbevel";
static int eula_accepted = 0;

/* the clock: starts at 01/01/2000 00:00:00 and runs */
static time_t clock_base = 946684800;
static time_t clock_set_at;

struct setting { const char *key; int min, max, def, value, msg; };

static struct setting settings[] = {
	{"pt", 0, 1, 0, 1, 3},            /* pass-through until the EULA is accepted */
	{"at", 0, 2, 1, 1, 17}, {"au", 0, 2, 1, 1, 20}, {"ad", 0, 2, 1, 1, 41}, {"ai", 0, 2, 1, 1, 19},
	{"ao", 0, 2, 2, 2, 21}, {"aa", 0, 2, 2, 2, 18}, {"ut", 0, 2, 2, 2, 22},
	{"df", 0, 1, 1, 1, 9}, {"zp", 0, 1, 1, 1, 12},
	{"sit", 5, 1000000, 300, 300, 45}, {"ft", 1, 10080, 60, 60, 73},
	{"id", 0, 3, 0, 0, 4}, {"od", 0, 3, 0, 0, 5},
	{"mci", 50, 2000, 100, 100, 7}, {"mco", 50, 2000, 100, 100, 7},
	{"ct", 1, 25, 10, 10, 6}, {"it", 0, 200000000, 3600, 3600, 8},
	{"bidi", 0, 1, 1, 1, 99}, {"bido", 0, 1, 1, 1, 99},
	{"si", 0, 1, 1, 1, 14}, {"ssi", 3, 65535, 20, 20, 14}, {"sti", 1, 200000000, 60, 60, 14},
	{"so", 0, 1, 1, 1, 15}, {"sso", 3, 65535, 20, 20, 15}, {"sto", 1, 200000000, 60, 60, 15},
	{"psb", 0, 1, 0, 0, 13}, {"lf", 0, 1, 1, 1, 10},
	{"minmss", 28, 65495, 450, 450, 44}, {"maxmss", 28, 65495, 1460, 1460, 44},
	{"dc", 0, 1, 1, 1, 43}, {"dt", 0, 1, 1, 1, 42},
	{"tc", 3, 65535, 20, 20, 42}, {"tt", 1, 200000000, 60, 60, 42},
	{"ec", 0, 1, 0, 0, 23}, {"er", 0, 1, 0, 0, 24}, {"du", 0, 1, 0, 0, 25}, {"pu", 0, 1, 0, 0, 26},
	{"sq", 0, 1, 0, 0, 27}, {"re", 0, 1, 0, 0, 28}, {"te", 0, 1, 1, 1, 29}, {"pp", 0, 1, 1, 1, 30},
	{"ts", 0, 1, 0, 0, 31}, {"tr", 0, 1, 0, 0, 32}, {"ir", 0, 1, 0, 0, 33}, {"ip", 0, 1, 0, 0, 34},
	{"amr", 0, 1, 0, 0, 35}, {"amp", 0, 1, 0, 0, 36}, {"atr", 0, 1, 0, 0, 37},
	{"ce", 0, 1, 0, 0, 38}, {"dnr", 0, 1, 0, 0, 39}, {"dnp", 0, 1, 0, 0, 40},
	{"eas", 0, 1, 0, 0, 102},
	{"bts", 10, 200000000, 3600, 3600, 16}, {"btd", 10, 200000000, 3600, 3600, 16},
	{"bti", 10, 200000000, 3600, 3600, 16},
	{"lb", 0, 1, 1, 1, 48}, {"ldf", 0, 1, 1, 1, 53}, {"ldi", 0, 1, 1, 1, 56}, {"ldu", 0, 1, 1, 1, 57},
	{"bm", 0, 1, 1, 1, 2}, {"manage", 1, 3, 3, 3, 2},   /* 1 LAN, 2 WAN, 3 stealth management */
	{"inside", 0, 1, 0, 0, 60}, {"outside", 0, 1, 1, 1, 60},
};
#define SETTINGS (int)(sizeof(settings) / sizeof(settings[0]))

/* notification agent values: SNMP versions 1 or 2, syslog levels 0 to 7 */
static struct setting agent_values[] = {
	{"snv1", 1, 2, 1, 1, 63}, {"snv2", 1, 2, 1, 1, 63}, {"sl1", 0, 7, 0, 0, 63}, {"sl2", 0, 7, 0, 0, 63},
};

struct text { const char *key; char value[TEXT]; const char *def; int msg; };

static struct text strings[] = {
	{"hostname", "ally", "ally", 63}, {"storage", "", "", 61},
};
static struct text agent_strings[] = {
	{"sna1", "0.0.0.0", "0.0.0.0", 63}, {"sna2", "0.0.0.0", "0.0.0.0", 63},
	{"sya1", "0.0.0.0", "0.0.0.0", 63}, {"sya2", "0.0.0.0", "0.0.0.0", 63},
};
static const char *version = "ip100 stand-in 1.0", *serial = "STANDIN-0001";

/* the management address, mask, gateway and DNS server; speed and duplex 0 to 4 */
static char manage_ip[TEXT], manage_mask[TEXT], manage_gateway[TEXT], manage_dns[TEXT];
static int speed_duplex = 0;
static int agent_status = 2;

struct list { const char *field; int msg; int ports; int n; char item[ENTRIES][64]; };

enum { DYN_IN, DYN_OUT, BLACK_IN, BLACK_OUT, WHITE_IN, WHITE_OUT, MANAGEMENT, DNS, DEST };
static struct list lists[] = {
	{"insidecurrentblacklist", 49}, {"outsidecurrentblacklist", 49},
	{"insidepermanentblacklist", 80}, {"outsidepermanentblacklist", 80},
	{"insidepermanentwhitelist", 80}, {"outsidepermanentwhitelist", 80},
	{"managementlist", 74}, {"dnsserverlist", 78}, {"invaliddestinationwhitelist", 100, 1},
};
#define LISTS (int)(sizeof(lists) / sizeof(lists[0]))

/* notification flags: event log, SNMP, syslog for messages 1 to 103 */
static const char flag_kinds[] = "lny";
static char flags[3][MESSAGES];

struct event { char time[24]; int id; char text[160]; };
static struct event *events;
static int event_count, event_room;

static long long counters[COUNTERS];

/* ---- helpers ---- */

static void format_time(char *out, size_t size)
{
	time_t now = clock_base + (time(NULL) - clock_set_at);
	struct tm tm;
	gmtime_r(&now, &tm);
	strftime(out, size, "%d/%m/%Y %H:%M:%S", &tm);
}

static void log_event(int id, const char *format, ...)
{
	va_list args;
	if (flags[0][id] != '1')
		return;
	if (event_count == event_room) {
		event_room = event_room ? event_room * 2 : 64;
		events = realloc(events, event_room * sizeof(struct event));
	}
	format_time(events[event_count].time, sizeof(events[event_count].time));
	events[event_count].id = id;
	va_start(args, format);
	vsnprintf(events[event_count].text, sizeof(events[event_count].text), format, args);
	va_end(args);
	event_count++;
}

static void copy_string(JNIEnv *env, jstring from, char *to)
{
	const char *chars;
	to[0] = '\0';
	if (from == NULL)
		return;
	chars = (*env)->GetStringUTFChars(env, from, NULL);
	snprintf(to, TEXT, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, from, chars);
}

/* throws AllyUserException with the message and releases the lock */
static void fail(JNIEnv *env, const char *message)
{
	pthread_mutex_unlock(&lock);
	(*env)->ThrowNew(env, (*env)->FindClass(env, "com/pelbevel/ally/AllyUserException"), message);
}

static int credentials_match(JNIEnv *env, jstring userInfo)
{
	char text[TEXT], *slash;
	copy_string(env, userInfo, text);
	slash = strchr(text, '/');
	if (slash == NULL)
		return 0;
	*slash = '\0';
	return strcmp(text, account) == 0 && strcmp(slash + 1, password) == 0;
}

/* takes the lock; false, with the exception thrown, when the credentials don't match */
static int begin(JNIEnv *env, jstring userInfo)
{
	pthread_mutex_lock(&lock);
	if (credentials_match(env, userInfo))
		return 1;
	fail(env, "Invalid username or password");
	return 0;
}

static int end(int result)
{
	pthread_mutex_unlock(&lock);
	return result;
}

static struct setting *find_setting(struct setting *table, int count, const char *key)
{
	int i;
	for (i = 0; i < count; i++)
		if (strcmp(table[i].key, key) == 0)
			return &table[i];
	return NULL;
}

static struct text *find_text(struct text *table, int count, const char *key)
{
	int i;
	for (i = 0; i < count; i++)
		if (strcmp(table[i].key, key) == 0)
			return &table[i];
	return NULL;
}

/* dotted IPv4 where a part may be "*" */
static int valid_address(const char *text)
{
	int parts = 0;
	while (parts < 4) {
		int digits = 0, value = 0;
		if (*text == '*')
			text++;
		else {
			while (*text >= '0' && *text <= '9' && digits < 4) {
				value = value * 10 + (*text++ - '0');
				digits++;
			}
			if (digits == 0 || digits > 3 || value > 255)
				return 0;
		}
		parts++;
		if (parts < 4 && *text++ != '.')
			return 0;
	}
	return *text == '\0';
}

/* address:port where the port may be "*" */
static int valid_destination(const char *text)
{
	char address[TEXT];
	const char *colon = strrchr(text, ':');
	int port = 0, digits = 0;
	if (colon == NULL || colon - text >= TEXT)
		return 0;
	snprintf(address, colon - text + 1, "%s", text);
	if (!valid_address(address))
		return 0;
	if (strcmp(colon + 1, "*") == 0)
		return 1;
	for (colon++; *colon >= '0' && *colon <= '9' && digits < 6; colon++, digits++)
		port = port * 10 + (*colon - '0');
	return *colon == '\0' && digits > 0 && port <= 65535;
}

static int find_entry(struct list *list, const char *entry)
{
	int i;
	for (i = 0; i < list->n; i++)
		if (strcmp(list->item[i], entry) == 0)
			return i;
	return -1;
}

static jint list_add(JNIEnv *env, jstring userInfo, int which, jstring value)
{
	struct list *list = &lists[which];
	char entry[TEXT];
	if (!begin(env, userInfo))
		return -1;
	copy_string(env, value, entry);
	if (!(list->ports ? valid_destination(entry) : valid_address(entry)) || strlen(entry) >= 64) {
		fail(env, "Invalid address");
		return -1;
	}
	if (find_entry(list, entry) >= 0) {
		fail(env, "Address already in the list");
		return -1;
	}
	if (list->n == ENTRIES) {
		fail(env, "The list is full");
		return -1;
	}
	strcpy(list->item[list->n++], entry);
	log_event(list->msg, "%s: added %s", list->field, entry);
	return end(0);
}

static jint list_remove(JNIEnv *env, jstring userInfo, int which, jstring value)
{
	struct list *list = &lists[which];
	char entry[TEXT];
	int i;
	if (!begin(env, userInfo))
		return -1;
	copy_string(env, value, entry);
	i = find_entry(list, entry);
	if (i < 0) {
		fail(env, "Address not in the list");
		return -1;
	}
	memmove(list->item[i], list->item[i + 1], (list->n - i - 1) * sizeof(list->item[0]));
	list->n--;
	log_event(list->msg, "%s: removed %s", list->field, entry);
	return end(0);
}

static void set_string_field(JNIEnv *env, jobject bean, const char *field, const char *value)
{
	jclass type = (*env)->GetObjectClass(env, bean);
	jfieldID id = (*env)->GetFieldID(env, type, field, "Ljava/lang/String;");
	(*env)->SetObjectField(env, bean, id, (*env)->NewStringUTF(env, value));
}

static void set_array_field(JNIEnv *env, jobject bean, const char *field, char items[][64], int n)
{
	jclass type = (*env)->GetObjectClass(env, bean);
	jfieldID id = (*env)->GetFieldID(env, type, field, "[Ljava/lang/String;");
	jobjectArray array = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
	int i;
	for (i = 0; i < n; i++)
		(*env)->SetObjectArrayElement(env, array, i, (*env)->NewStringUTF(env, items[i]));
	(*env)->SetObjectField(env, bean, id, array);
}

/* fills a ListInfoBean with count lists from first on */
static void fill_lists(JNIEnv *env, jstring userInfo, jobject bean, int first, int count)
{
	int i;
	if (!begin(env, userInfo))
		return;
	for (i = first; i < first + count; i++)
		set_array_field(env, bean, lists[i].field, lists[i].item, lists[i].n);
	end(0);
}

static jint set_value(JNIEnv *env, jstring userInfo, struct setting *table, int count, jstring key, jint value)
{
	char name[TEXT];
	struct setting *setting;
	if (!begin(env, userInfo))
		return -1;
	copy_string(env, key, name);
	setting = find_setting(table, count, name);
	if (setting == NULL) {
		fail(env, "Unknown setting");
		return -1;
	}
	if (value < setting->min || value > setting->max) {
		fail(env, "Value out of range");
		return -1;
	}
	if (setting->value != value) {
		setting->value = value;
		log_event(setting->msg, "%s set to %d", name, value);
	}
	return end(0);
}

static jint get_value(JNIEnv *env, jstring userInfo, struct setting *table, int count, jstring key)
{
	char name[TEXT];
	struct setting *setting;
	if (!begin(env, userInfo))
		return -1;
	copy_string(env, key, name);
	setting = find_setting(table, count, name);
	if (setting == NULL) {
		fail(env, "Unknown setting");
		return -1;
	}
	return end(setting->value);
}

/* the selection of the event log: sort 1 oldest first, 0 newest first; filter 0 keeps every EventID */
static int select_events(int sort, int filter, int limit, int *picked)
{
	int i, n = 0;
	for (i = 0; i < event_count && n < limit; i++) {
		int k = sort ? i : event_count - 1 - i;
		if (filter == 0 || events[k].id == filter)
			picked[n++] = k;
	}
	return n;
}

static void read_seed(void)
{
	const char *path = getenv("ALLY_DEVICE_SEED");
	char line[TEXT], word[TEXT], entry[64];
	long long value;
	int number;
	FILE *file;
	if (path == NULL || (file = fopen(path, "r")) == NULL)
		return;
	while (fgets(line, sizeof(line), file) != NULL) {
		if (sscanf(line, "%63s %63s", word, entry) == 2 && valid_address(entry)
				&& (strcmp(word, "inside") == 0 || strcmp(word, "outside") == 0)) {
			struct list *list = &lists[word[0] == 'i' ? DYN_IN : DYN_OUT];
			if (list->n < ENTRIES && find_entry(list, entry) < 0)
				strcpy(list->item[list->n++], entry);
		}
		else if (sscanf(line, "stat %d %lld", &number, &value) == 2 && number >= 1 && number < COUNTERS)
			counters[number] = value;
	}
	fclose(file);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	int i;
	clock_set_at = time(NULL);
	for (i = 1; i < MESSAGES; i++) {
		flags[0][i] = '1';
		flags[1][i] = '0';
		flags[2][i] = '0';
	}
	read_seed();
	return JNI_VERSION_1_6;
}

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_com_pelbevel_ally_AllyConfig_##name

/* ---- account and EULA ---- */

NATIVE(jboolean, userLogon)(JNIEnv *env, jobject self, jstring userInfo)
{
	int match;
	pthread_mutex_lock(&lock);
	match = credentials_match(env, userInfo);
	pthread_mutex_unlock(&lock);
	return match ? JNI_TRUE : JNI_FALSE;
}

NATIVE(jint, UserGetInformation)(JNIEnv *env, jobject self, jstring userInfo, jstring username, jobject info)
{
	char name[TEXT];
	if (!begin(env, userInfo))
		return -1;
	copy_string(env, username, name);
	if (strcmp(name, account) != 0) {
		fail(env, "Unknown user");
		return -1;
	}
	return end(3);
}

/* called as AccountManagementForm calls it: the old password second */
NATIVE(jint, UserChangePassword)(JNIEnv *env, jobject self, jstring userInfo, jstring oldPassword, jstring newPassword)
{
	char old[TEXT], new[TEXT];
	if (!begin(env, userInfo))
		return -1;
	copy_string(env, oldPassword, old);
	copy_string(env, newPassword, new);
	if (strcmp(old, password) != 0) {
		fail(env, "The old password is incorrect");
		return -1;
	}
	if (new[0] == '\0') {
		fail(env, "The new password is empty");
		return -1;
	}
	strcpy(password, new);
	log_event(66, "Password changed for %s", account);
	return end(0);
}

NATIVE(jint, ALLYHaveAccept)(JNIEnv *env, jobject self, jstring userInfo)
{
	if (!begin(env, userInfo))
		return -1;
	return end(eula_accepted);
}

NATIVE(void, AcceptEULA)(JNIEnv *env, jobject self, jstring userInfo)
{
	if (!begin(env, userInfo))
		return;
	if (!eula_accepted) {
		eula_accepted = 1;
		settings[0].value = 0;
		log_event(3, "EULA accepted: pass-through mode off");
	}
	end(0);
}

/* ---- clock ---- */

NATIVE(void, GetTime)(JNIEnv *env, jobject self, jstring userInfo, jobject info)
{
	char now[24];
	if (!begin(env, userInfo))
		return;
	format_time(now, sizeof(now));
	set_string_field(env, info, "systemtime", now);
	end(0);
}

NATIVE(void, TomcatSetTime)(JNIEnv *env, jobject self, jstring userInfo, jstring value)
{
	char text[TEXT], rest;
	struct tm tm, check;
	time_t when;
	if (!begin(env, userInfo))
		return;
	copy_string(env, value, text);
	memset(&tm, 0, sizeof(tm));
	if (strlen(text) != 19 || sscanf(text, "%2d/%2d/%4d %2d:%2d:%2d%c", &tm.tm_mday, &tm.tm_mon,
			&tm.tm_year, &tm.tm_hour, &tm.tm_min, &tm.tm_sec, &rest) != 6) {
		fail(env, "Invalid time");
		return;
	}
	tm.tm_mon -= 1;
	tm.tm_year -= 1900;
	check = tm;
	when = timegm(&tm);
	if (check.tm_mday != tm.tm_mday || check.tm_mon != tm.tm_mon || check.tm_year != tm.tm_year
			|| check.tm_hour != tm.tm_hour || check.tm_min != tm.tm_min || check.tm_sec != tm.tm_sec) {
		fail(env, "Invalid time");
		return;
	}
	clock_base = when;
	clock_set_at = time(NULL);
	log_event(67, "Time changed to %s", text);
	end(0);
}

/* ---- settings ---- */

NATIVE(jint, getAllyValue)(JNIEnv *env, jobject self, jstring userInfo, jstring key)
{
	return get_value(env, userInfo, settings, SETTINGS, key);
}

NATIVE(jint, SetALLYValue)(JNIEnv *env, jobject self, jstring userInfo, jstring key, jint value)
{
	return set_value(env, userInfo, settings, SETTINGS, key, value);
}

NATIVE(void, getAllyString)(JNIEnv *env, jobject self, jstring userInfo, jstring key, jobject info)
{
	char name[TEXT];
	struct text *text;
	if (!begin(env, userInfo))
		return;
	copy_string(env, key, name);
	text = find_text(strings, 2, name);
	if (text != NULL)
		set_string_field(env, info, "tempstring", text->value);
	else if (strcmp(name, "version") == 0)
		set_string_field(env, info, "tempstring", version);
	else if (strcmp(name, "serial") == 0)
		set_string_field(env, info, "tempstring", serial);
	else {
		fail(env, "Unknown setting");
		return;
	}
	end(0);
}

NATIVE(jint, SetALLYString)(JNIEnv *env, jobject self, jstring userInfo, jstring key, jstring value)
{
	char name[TEXT];
	struct text *text;
	if (!begin(env, userInfo))
		return -1;
	copy_string(env, key, name);
	text = find_text(strings, 2, name);
	if (text == NULL) {
		fail(env, "Unknown setting");
		return -1;
	}
	copy_string(env, value, text->value);
	log_event(text->msg, "%s set to %s", name, text->value);
	return end(0);
}

NATIVE(void, ALLYDefaultSettings)(JNIEnv *env, jobject self, jstring userInfo)
{
	int i;
	if (!begin(env, userInfo))
		return;
	for (i = 0; i < SETTINGS; i++)
		settings[i].value = settings[i].def;
	for (i = 0; i < 4; i++) {
		agent_values[i].value = agent_values[i].def;
		strcpy(agent_strings[i].value, agent_strings[i].def);
	}
	for (i = 0; i < 2; i++)
		strcpy(strings[i].value, strings[i].def);
	manage_ip[0] = manage_mask[0] = manage_gateway[0] = manage_dns[0] = '\0';
	speed_duplex = 0;
	log_event(59, "Factory default settings restored");
	end(0);
}

NATIVE(void, TomcatReboot)(JNIEnv *env, jobject self, jstring userInfo)
{
	if (!begin(env, userInfo))
		return;
	log_event(68, "Reboot requested (the stand-in does not restart)");
	end(0);
}

NATIVE(jint, ConfigSave)(JNIEnv *env, jobject self, jstring userInfo, jstring filename)
{
	char path[TEXT];
	FILE *file;
	int i, j;
	if (!begin(env, userInfo))
		return -1;
	copy_string(env, filename, path);
	if ((file = fopen(path, "w")) == NULL) {
		fail(env, "Cannot write the configuration file");
		return -1;
	}
	for (i = 0; i < SETTINGS; i++)
		fprintf(file, "%s=%d\n", settings[i].key, settings[i].value);
	for (i = 0; i < 2; i++)
		fprintf(file, "%s=%s\n", strings[i].key, strings[i].value);
	for (i = 0; i < 4; i++)
		fprintf(file, "%s=%s\n%s=%d\n", agent_strings[i].key, agent_strings[i].value,
				agent_values[i].key, agent_values[i].value);
	fprintf(file, "manageipaddress=%s\nmanagesubnetmask=%s\nmanagegateway=%s\nmanageprimarydns=%s\nspeedduplex=%d\n",
			manage_ip, manage_mask, manage_gateway, manage_dns, speed_duplex);
	for (i = 0; i < LISTS; i++)
		for (j = 0; j < lists[i].n; j++)
			fprintf(file, "%s=%s\n", lists[i].field, lists[i].item[j]);
	fclose(file);
	return end(0);
}

/* ---- adapters and management address ---- */

NATIVE(jint, getAdapterCount)(JNIEnv *env, jobject self, jstring userInfo)
{
	if (!begin(env, userInfo))
		return -1;
	return end(2);
}

NATIVE(void, getAdapterInfo)(JNIEnv *env, jobject self, jstring userInfo, jint index, jobject info)
{
	jfieldID number;
	if (!begin(env, userInfo))
		return;
	if (index < 0 || index > 1) {
		fail(env, "Unknown adapter");
		return;
	}
	set_string_field(env, info, "name", index == 0 ? "LAN" : "WAN/Internet");
	set_string_field(env, info, "description", index == 0 ? "Inside Adapter" : "Outside Adapter");
	set_string_field(env, info, "macAddress", index == 0 ? "02:00:00:00:00:01" : "02:00:00:00:00:02");
	number = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, info), "interfaceNum", "I");
	(*env)->SetIntField(env, info, number, index);
	end(0);
}

NATIVE(jint, SetIPAddress)(JNIEnv *env, jobject self, jstring userInfo, jstring ip, jstring mask,
		jstring gateway, jstring dns, jstring adapter)
{
	char address[TEXT], netmask[TEXT];
	if (!begin(env, userInfo))
		return -1;
	copy_string(env, ip, address);
	copy_string(env, mask, netmask);
	if (strchr(address, '*') || !valid_address(address) || strchr(netmask, '*') || !valid_address(netmask)) {
		fail(env, "Invalid address or mask");
		return -1;
	}
	strcpy(manage_ip, address);
	strcpy(manage_mask, netmask);
	copy_string(env, gateway, manage_gateway);
	copy_string(env, dns, manage_dns);
	log_event(61, "Management address set to %s mask %s", manage_ip, manage_mask);
	return end(0);
}

NATIVE(void, GetIPAddress)(JNIEnv *env, jobject self, jstring userInfo, jobject adapter)
{
	if (!begin(env, userInfo))
		return;
	set_string_field(env, adapter, "manageipaddress", manage_ip);
	set_string_field(env, adapter, "managesubnetmask", manage_mask);
	set_string_field(env, adapter, "managegateway", manage_gateway);
	set_string_field(env, adapter, "manageprimarydns", manage_dns);
	end(0);
}

NATIVE(jint, GetDHCPStatus)(JNIEnv *env, jobject self, jstring userInfo)
{
	if (!begin(env, userInfo))
		return -1;
	return end(find_setting(settings, SETTINGS, "manage")->value == 3);
}

NATIVE(jint, GetSpeedDuplex)(JNIEnv *env, jobject self, jstring userInfo)
{
	if (!begin(env, userInfo))
		return -1;
	return end(speed_duplex);
}

/* (0,0) auto, (10,0), (10,1), (100,0), (100,1): 0 to 4 in that order */
NATIVE(jint, SetSpeedDuplex)(JNIEnv *env, jobject self, jstring userInfo, jint speed, jint duplex)
{
	int value;
	if (!begin(env, userInfo))
		return -1;
	if (speed == 0 && duplex == 0)
		value = 0;
	else if ((speed == 10 || speed == 100) && (duplex == 0 || duplex == 1))
		value = (speed == 10 ? 1 : 3) + duplex;
	else {
		fail(env, "Invalid speed and duplex");
		return -1;
	}
	if (value != speed_duplex) {
		speed_duplex = value;
		log_event(1, "Speed and duplex set to %d/%d", speed, duplex);
	}
	return end(0);
}

/* ---- address lists ---- */

NATIVE(void, GetBlackList)(JNIEnv *env, jobject self, jstring userInfo, jobject stuff)
{
	fill_lists(env, userInfo, stuff, DYN_IN, 2);
}

NATIVE(void, GetPermBlackList)(JNIEnv *env, jobject self, jstring userInfo, jobject stuff)
{
	fill_lists(env, userInfo, stuff, BLACK_IN, 2);
}

NATIVE(void, GetPermWhiteList)(JNIEnv *env, jobject self, jstring userInfo, jobject stuff)
{
	fill_lists(env, userInfo, stuff, WHITE_IN, 2);
}

NATIVE(void, GetManagement)(JNIEnv *env, jobject self, jstring userInfo, jobject stuff)
{
	fill_lists(env, userInfo, stuff, MANAGEMENT, 1);
}

NATIVE(void, GetDNSCacheList)(JNIEnv *env, jobject self, jstring userInfo, jobject stuff)
{
	fill_lists(env, userInfo, stuff, DNS, 1);
}

NATIVE(void, GetWLDestPort)(JNIEnv *env, jobject self, jstring userInfo, jobject stuff)
{
	fill_lists(env, userInfo, stuff, DEST, 1);
}

/* the adapter argument: 1 inside, 0 outside */
NATIVE(jint, ClearIPBlackList)(JNIEnv *env, jobject self, jstring userInfo, jstring ip, jint adapter)
{
	return list_remove(env, userInfo, adapter ? DYN_IN : DYN_OUT, ip);
}

NATIVE(jint, AddPermBlackList)(JNIEnv *env, jobject self, jstring userInfo, jstring ip, jint adapter)
{
	return list_add(env, userInfo, adapter ? BLACK_IN : BLACK_OUT, ip);
}

NATIVE(jint, RemovePermBlackList)(JNIEnv *env, jobject self, jstring userInfo, jstring ip, jint adapter)
{
	return list_remove(env, userInfo, adapter ? BLACK_IN : BLACK_OUT, ip);
}

NATIVE(jint, AddPermWhiteList)(JNIEnv *env, jobject self, jstring userInfo, jstring ip, jint adapter)
{
	return list_add(env, userInfo, adapter ? WHITE_IN : WHITE_OUT, ip);
}

NATIVE(jint, RemovePermWhiteList)(JNIEnv *env, jobject self, jstring userInfo, jstring ip, jint adapter)
{
	return list_remove(env, userInfo, adapter ? WHITE_IN : WHITE_OUT, ip);
}

NATIVE(jint, AddManagement)(JNIEnv *env, jobject self, jstring userInfo, jstring ip)
{
	return list_add(env, userInfo, MANAGEMENT, ip);
}

NATIVE(jint, RemoveManagement)(JNIEnv *env, jobject self, jstring userInfo, jstring ip)
{
	return list_remove(env, userInfo, MANAGEMENT, ip);
}

NATIVE(jint, AddDNSCacheList)(JNIEnv *env, jobject self, jstring userInfo, jstring ip)
{
	return list_add(env, userInfo, DNS, ip);
}

NATIVE(jint, RemoveDNSCacheList)(JNIEnv *env, jobject self, jstring userInfo, jstring ip)
{
	return list_remove(env, userInfo, DNS, ip);
}

NATIVE(jint, AddWLDestPort)(JNIEnv *env, jobject self, jstring userInfo, jstring ip)
{
	return list_add(env, userInfo, DEST, ip);
}

NATIVE(jint, RemoveWLDestPort)(JNIEnv *env, jobject self, jstring userInfo, jstring ip)
{
	return list_remove(env, userInfo, DEST, ip);
}

/* ---- notification agent and messages ---- */

NATIVE(jint, ALLYAgentGetValue)(JNIEnv *env, jobject self, jstring userInfo, jstring key)
{
	return get_value(env, userInfo, agent_values, 4, key);
}

NATIVE(jint, ALLYAgentSetValue)(JNIEnv *env, jobject self, jstring userInfo, jstring key, jint value)
{
	return set_value(env, userInfo, agent_values, 4, key, value);
}

NATIVE(void, ALLYAgentGetString)(JNIEnv *env, jobject self, jstring userInfo, jstring key, jobject info)
{
	char name[TEXT];
	struct text *text;
	if (!begin(env, userInfo))
		return;
	copy_string(env, key, name);
	text = find_text(agent_strings, 4, name);
	if (text == NULL) {
		fail(env, "Unknown setting");
		return;
	}
	set_string_field(env, info, "tempstring", text->value);
	end(0);
}

NATIVE(jint, ALLYAgentSetString)(JNIEnv *env, jobject self, jstring userInfo, jstring key, jstring value)
{
	char name[TEXT], address[TEXT];
	struct text *text;
	if (!begin(env, userInfo))
		return -1;
	copy_string(env, key, name);
	copy_string(env, value, address);
	text = find_text(agent_strings, 4, name);
	if (text == NULL) {
		fail(env, "Unknown setting");
		return -1;
	}
	if (strchr(address, '*') || !valid_address(address)) {
		fail(env, "Invalid address");
		return -1;
	}
	if (strcmp(text->value, address) != 0) {
		strcpy(text->value, address);
		log_event(text->msg, "%s set to %s", name, address);
	}
	return end(0);
}

NATIVE(void, ALLYAgentReread)(JNIEnv *env, jobject self, jstring userInfo)
{
	if (!begin(env, userInfo))
		return;
	log_event(64, "Notification agent reread its settings");
	end(0);
}

NATIVE(void, ALLYAgentRestart)(JNIEnv *env, jobject self, jstring userInfo)
{
	if (!begin(env, userInfo))
		return;
	agent_status = 2;
	log_event(64, "Notification agent restarted");
	end(0);
}

NATIVE(jint, ServiceStatusALLYAgent)(JNIEnv *env, jobject self, jstring userInfo)
{
	if (!begin(env, userInfo))
		return -1;
	return end(agent_status);
}

NATIVE(jint, ServiceStatusWatchDog)(JNIEnv *env, jobject self, jstring userInfo)
{
	if (!begin(env, userInfo))
		return -1;
	return end(2);
}

NATIVE(jint, getNotificationMessages)(JNIEnv *env, jobject self, jstring userInfo, jobject stuff)
{
	static const char *fields[] = {"eventlogvaluelist", "snmpvaluelist", "syslogvaluelist"};
	char values[MESSAGES][64];
	int kind, i;
	if (!begin(env, userInfo))
		return -1;
	for (kind = 0; kind < 3; kind++) {
		values[0][0] = '\0';
		for (i = 1; i < MESSAGES; i++)
			snprintf(values[i], sizeof(values[i]), "%c", flags[kind][i]);
		set_array_field(env, stuff, fields[kind], values, MESSAGES);
	}
	return end(0);
}

/* a key such as "l:5": event log l, SNMP n, syslog y, and the message number */
NATIVE(jint, setNotificationMessages)(JNIEnv *env, jobject self, jstring userInfo, jstring messages, jint enable)
{
	char key[TEXT], kind, rest;
	const char *found;
	int number;
	if (!begin(env, userInfo))
		return -1;
	copy_string(env, messages, key);
	if (sscanf(key, "%c:%d%c", &kind, &number, &rest) != 2 || kind == '\0'
			|| (found = strchr(flag_kinds, kind)) == NULL
			|| number < 1 || number >= MESSAGES || (enable != 0 && enable != 1)) {
		fail(env, "Invalid notification message");
		return -1;
	}
	flags[found - flag_kinds][number] = enable ? '1' : '0';
	return end(0);
}

/* ---- event log ---- */

/* called as AjaxForm calls it: (type, start, sort, filter) */
NATIVE(void, EventLog100)(JNIEnv *env, jobject self, jstring userInfo, jint type, jint start, jint sort,
		jint filter, jobject info)
{
	int picked[100], n, i;
	char *text;
	size_t length = 0;
	if (!begin(env, userInfo))
		return;
	n = select_events(sort, filter, 100, picked);
	text = malloc(n * 200 + 1);
	text[0] = '\0';
	for (i = 0; i < n; i++)
		length += sprintf(text + length, "%s  EventID %d  %s\n", events[picked[i]].time,
				events[picked[i]].id, events[picked[i]].text);
	set_string_field(env, info, "events", text);
	free(text);
	end(0);
}

NATIVE(jint, EventLog)(JNIEnv *env, jobject self, jstring userInfo, jint type, jint start, jint sort,
		jint filter, jstring filename)
{
	char path[TEXT];
	int *picked, n, i;
	FILE *file;
	if (!begin(env, userInfo))
		return -1;
	copy_string(env, filename, path);
	if ((file = fopen(path, "w")) == NULL) {
		fail(env, "Cannot write the event log file");
		return -1;
	}
	picked = malloc((event_count + 1) * sizeof(int));
	n = select_events(sort, filter, event_count, picked);
	for (i = 0; i < n; i++)
		fprintf(file, "%s  EventID %d  %s\n", events[picked[i]].time, events[picked[i]].id,
				events[picked[i]].text);
	free(picked);
	fclose(file);
	return end(n);
}

NATIVE(void, ClearEvent)(JNIEnv *env, jobject self, jstring userInfo)
{
	if (!begin(env, userInfo))
		return;
	event_count = 0;
	end(0);
}

/* ---- statistics: stats[1] to stats[36], inside traffic then outside ---- */

NATIVE(void, GetPacketStat)(JNIEnv *env, jobject self, jstring userInfo, jobject info)
{
	char values[COUNTERS][64];
	int i;
	if (!begin(env, userInfo))
		return;
	values[0][0] = '\0';
	for (i = 1; i < COUNTERS; i++)
		snprintf(values[i], sizeof(values[i]), "%lld", counters[i]);
	set_array_field(env, info, "stats", values, COUNTERS);
	end(0);
}

NATIVE(jint, ClearPacketStat)(JNIEnv *env, jobject self, jstring userInfo)
{
	if (!begin(env, userInfo))
		return -1;
	memset(counters, 0, sizeof(counters));
	log_event(62, "Statistics cleared");
	return end(0);
}

NATIVE(jint, PacketStatWrite)(JNIEnv *env, jobject self, jstring userInfo, jstring filename)
{
	char path[TEXT];
	FILE *file;
	int i;
	if (!begin(env, userInfo))
		return -1;
	copy_string(env, filename, path);
	if ((file = fopen(path, "w")) == NULL) {
		fail(env, "Cannot write the statistics file");
		return -1;
	}
	for (i = 1; i < COUNTERS; i++)
		fprintf(file, "%s counter %d: %lld\n", i <= 18 ? "Inside" : "Outside", i <= 18 ? i : i - 18, counters[i]);
	fclose(file);
	return end(0);
}
